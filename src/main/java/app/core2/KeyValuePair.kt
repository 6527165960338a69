package app.core2

data class KeyValuePair(
    val label: String,
    val value: String
) {
    /** The error's code (the callers' name for [label]). */
    val key: String get() = label
}
