package app.hashing

/** Hash steps of data classes: adds a field's hash to the running hash and multiplies it on. */
object BitHashUtil {
    @JvmStatic
    fun combineHash(value: Boolean, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
