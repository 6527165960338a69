package app.picker

/**
 * Reads the entry of [items] at the given index and always returns null.
 */
class IndexedItemLookup(
    val nullLambda: NullLambda,
    val items: Array<Any?>
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        items[(p1 as Number).toInt()]
        return null
    }

    /** The lookup as the item picker builds it, with its no-op key lambda; it reads the same way. */
    constructor(noOp: NoOpAction, items: Array<Any?>) : this(NullLambda, items)

}
