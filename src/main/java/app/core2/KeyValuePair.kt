package app.core2

data class KeyValuePair(
    val label: String,
    val value: String
)
