/*
 * Wraps an integer pointer icon type as a value whose equality and hash depend only on that type.
 */
package app.input.pointer

internal class PointerIconType(
    val type: Int
) : PointerIcon {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Subclasses never compare equal.
        if (javaClass != other?.javaClass) return false

        other as PointerIconType

        return type == other.type
    }

    override fun hashCode(): Int {
        return type
    }

    override fun toString(): String {
        return "AndroidPointerIcon(type=$type)"
    }
}
