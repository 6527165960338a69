package AlriTix

data class TaggedText(
    val priority: Int,
    val text: String,
)
