package app.core2

data class KeyValuePair(
    @JvmField val label: String,
    @JvmField val value: String
) {
    /** The error's code (the callers' name for [label]). */
    @JvmField
    val key: String = label
}
