package AlriTix

import sdk.config.ChoiceListener

data class LoadResult(
    val value: ChoiceListener?,
    val success: Boolean
)
