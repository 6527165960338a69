package app.permission2

import sdk.config.ChoiceListener

/**
 * An ad the contact screens wait for: [content] is the loaded ad (null when none loaded) and
 * [loading] whether its load has ended (the screens read it as [isLoading], [isLoaded] and
 * [messageRes] too).
 */
class ViewState(@JvmField val content: ChoiceListener?, @JvmField val loading: Boolean) {

    /** Nothing loaded yet (the Java callers' default-arguments constructor). */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this(null, false)

    @JvmField
    val messageRes: Boolean = loading

    val isLoading: Boolean get() = loading

    val isLoaded: Boolean get() = loading
}
