package ads.loading

import sdk.config.ChoiceListener

internal data class ChoiceState(
    val listener: ChoiceListener? = null,
    val selected: Boolean = false,
)
