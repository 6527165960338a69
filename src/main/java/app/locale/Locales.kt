package app.locale

import java.util.Locale

/** A list of locales (Compose's LocaleList); Default holds the platform's current locale. */
class Locales(val values: List<Locale>) {
    override fun equals(other: Any?): Boolean = other is Locales && values == other.values

    override fun hashCode(): Int = values.hashCode()

    override fun toString(): String = values.joinToString(",")

    companion object {
        @JvmField
        val Default = Locales(listOf(Locale.getDefault()))
    }
}
