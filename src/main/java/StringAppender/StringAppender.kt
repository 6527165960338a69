package StringAppender

/** Appends a value and the text that follows it (a data class's toString, field by field). */
object StringAppender {
    @JvmStatic
    fun append(builder: StringBuilder, value: String, suffix: String): StringBuilder =
        builder.append(value).append(suffix)
}
