package codec

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import share.model.Attachment

/** The type converter of a message's attachments column: the list as JSON text. */
class AttachmentCodec {
    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }

    fun encode(attachments: List<Attachment>): String =
        json.encodeToString(ListSerializer(Attachment.serializer()), attachments)

    /** The list the text holds; unreadable text is an empty list. */
    fun decode(text: String): List<Attachment> =
        runCatching { json.decodeFromString(ListSerializer(Attachment.serializer()), text) }.getOrDefault(emptyList())
}
