/*
 * Supplies a function that ignores its argument and always returns null.
 */
package app.picker

object NullSelectionHandler : (Any) -> Any? {
    override fun invoke(item: Any): Any? = null
}
