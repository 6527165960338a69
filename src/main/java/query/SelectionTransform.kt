package query

/** Maps each selection argument of a media-store query to its condition ([placeholder], one `?` each). */
class SelectionTransform(private val placeholder: String, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> CharSequence {
    override fun invoke(argument: Any?): CharSequence = placeholder
}
