/*
 * Immutable keyboard and input settings whose fields all have fixed initializers. Every instance
 * therefore holds identical values, any two instances compare equal, and Default is one shared
 * instance of them. equals and hashCode each include a constant slot for platform IME options.
 * toString turns the integer codes into names.
 */
package app.textinput

import app.locale.Locales

class ImeOptions {
    /**
     * With these defaults, toString reports capitalization None, keyboardType Text and imeAction
     * Default.
     */
    @JvmField
    val singleLine: Boolean = false
    @JvmField
    val capitalization: Int = 0
    @JvmField
    val autoCorrect: Boolean = true
    @JvmField
    val keyboardType: Int = 1
    @JvmField
    val imeAction: Int = 1
    @JvmField
    val hintLocales: Locales = Locales.Default

    companion object {
        @JvmField
        val Default = ImeOptions()
    }

    /**
     * hintLocales is compared with ==, which delegates to the equals of Locales.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImeOptions) {
            return false
        }
        // platform IME options are always null
        return (singleLine == other.singleLine &&
                capitalization == other.capitalization &&
                autoCorrect == other.autoCorrect &&
                keyboardType == other.keyboardType &&
                imeAction == other.imeAction &&
                null == null &&
                hintLocales == other.hintLocales)
    }

    /**
     * null.hashCode() is 0, so the platform-options step only multiplies the running result by 31.
     */
    override fun hashCode(): Int {
        var result: Int = singleLine.hashCode()
        // Both capitalization and keyboardType are added as raw Int values rather than through
        // hashCode.
        result = 31 * result + capitalization
        result = 31 * result + autoCorrect.hashCode()
        result = 31 * result + keyboardType
        result = 31 * result + imeAction.hashCode()
        result = 31 * result + null.hashCode()
        result = 31 * result + hintLocales.values.hashCode()
        return result
    }

    /**
     * Known codes are capitalization -1 to 3, keyboardType 0 to 9 and imeAction -1 to 7. Anything
     * else prints "Invalid", e.g. keyboardType 10.
     */
    override fun toString(): String {
        return buildString {
            append("ImeOptions(singleLine=")
            append(singleLine)
            append(", capitalization=")
            append(
                if (capitalization == -1) {
                    "Unspecified"
                } else if (capitalization == 0) {
                    "None"
                } else if (capitalization == 1) {
                    "Characters"
                } else if (capitalization == 2) {
                    "Words"
                } else if (capitalization == 3) {
                    "Sentences"
                } else {
                    "Invalid"
                }
            )
            append(", autoCorrect=")
            append(autoCorrect)
            append(", keyboardType=")
            append(
                if (keyboardType == 0) {
                    "Unspecified"
                } else if (keyboardType == 1) {
                    "Text"
                } else if (keyboardType == 2) {
                    "Ascii"
                } else if (keyboardType == 3) {
                    "Number"
                } else if (keyboardType == 4) {
                    "Phone"
                } else if (keyboardType == 5) {
                    "Uri"
                } else if (keyboardType == 6) {
                    "Email"
                } else if (keyboardType == 7) {
                    "Password"
                } else if (keyboardType == 8) {
                    "NumberPassword"
                } else if (keyboardType == 9) {
                    "Decimal"
                } else {
                    "Invalid"
                }
            )
            append(", imeAction=")
            append(
                if (imeAction == -1) {
                    "Unspecified"
                } else if (imeAction == 0) {
                    "None"
                } else if (imeAction == 1) {
                    "Default"
                } else if (imeAction == 2) {
                    "Go"
                } else if (imeAction == 3) {
                    "Search"
                } else if (imeAction == 4) {
                    "Send"
                } else if (imeAction == 5) {
                    "Previous"
                } else if (imeAction == 6) {
                    "Next"
                } else if (imeAction == 7) {
                    "Done"
                } else {
                    "Invalid"
                }
            )
            // StringBuilder prints a null reference as the text "null", so this entry always reads
            // platformImeOptions=null.
            append(", platformImeOptions=")
            append(null as Any?)
            append(", hintLocales=")
            append(hintLocales)
            append(')')
        }
    }
}
