/*
 * Serializable attachment record whose defaults let decoding fill any missing field.
 */
package share.model

import kotlinx.serialization.Serializable

@Serializable
data class Attachment(
    val label: String = "",
    val size: Int? = null,
    val comment: String? = null
)
