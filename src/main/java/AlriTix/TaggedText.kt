package AlriTix

data class TaggedText(
    @JvmField val priority: Int,
    val text: String,
) {
    /** The page's text, under the name the guide reads it by. */
    val label: String get() = text
}
