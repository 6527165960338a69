/*
 * Holds a loaded PreparedDialog, possibly null, with a success flag.
 */
package AlriTix

import sdk.PreparedDialog

data class LoadResult(
    @JvmField val value: PreparedDialog?,
    @JvmField val success: Boolean
)
