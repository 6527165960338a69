package app.util.arrays

object Preconditions {
    @JvmStatic
    fun throwIllegalArgumentException(message: String) {
        throw IllegalArgumentException(message)
    }
}
