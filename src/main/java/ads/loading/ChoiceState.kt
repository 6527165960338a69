package ads.loading

import sdk.config.ChoiceListener

internal data class ChoiceState(
    @JvmField val listener: ChoiceListener? = null,
    @JvmField val selected: Boolean = false,
) {
    /** No ad, not loaded (the Java callers' default-arguments constructor). */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this()
}
