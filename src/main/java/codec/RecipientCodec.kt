package codec

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import share.model.Recipient

/** The type converter of a message's recipients column: the list as JSON text. */
class RecipientCodec {
    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }

    fun encode(recipients: List<Recipient>): String =
        json.encodeToString(ListSerializer(Recipient.serializer()), recipients)

    /** The list the text holds; unreadable text is an empty list. */
    fun decode(text: String): List<Recipient> =
        runCatching { json.decodeFromString(ListSerializer(Recipient.serializer()), text) }.getOrDefault(emptyList())
}
