package AlriTix

import sdk.PreparedDialog

data class LoadResult(
    val value: PreparedDialog?,
    val success: Boolean
)
