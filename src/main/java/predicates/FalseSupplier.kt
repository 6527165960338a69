/*
 * A stateless singleton function that returns false on every call.
 */
package predicates

object FalseSupplier : () -> Boolean {
    override operator fun invoke(): Boolean {
        return false
    }
}
