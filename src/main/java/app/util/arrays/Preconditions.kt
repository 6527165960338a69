package app.util.arrays

object Preconditions {
    @JvmStatic
    fun throwIllegalArgumentException(message: String) {
        throw IllegalArgumentException(message)
    }

    /** Throws IllegalArgumentException with [message]; its callers follow it with `throw null`. */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    /** Throws IllegalArgumentException with [message] when [value] is null or empty. */
    @JvmStatic
    fun checkNotEmpty(value: String?, message: String) {
        if (value.isNullOrEmpty()) throw IllegalArgumentException(message)
    }
}
