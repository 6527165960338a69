/*
 * Holds a name, a description and an optional list of strings, and derives equality, hashing and
 * text form from all three fields.
 */
package app.model

import StringAppender.StringAppender
import strings.StringDecoder

class ListEntry(
    @JvmField val name: String,
    val description: String,
    val items: List<String>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListEntry) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + description.hashCode()
        // A null items list adds 0. With no items the hash is 31 times (31 times the name's hash
        // plus the description's hash).
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(""))
        StringAppender.append(builder, name, "")
        StringAppender.append(builder, description, "")
        // A null items list is appended as the text null.
        return builder.append(items).append(')').toString()
    }
}
