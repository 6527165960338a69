/*
 * A singleton function that returns false on every call, exactly as FalseSupplier does.
 */
package predicates

object FalseSupplierCopy : () -> Boolean {
    override operator fun invoke(): Boolean {
        return false
    }
}
