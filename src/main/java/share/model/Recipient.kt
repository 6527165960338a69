/*
 * Serializable recipient record whose defaults let decoding fill any absent field.
 */
package share.model

import kotlinx.serialization.Serializable

@Serializable
data class Recipient(
    val address: String = "",
    val priority: Int? = null,
    val displayName: String? = null
)
