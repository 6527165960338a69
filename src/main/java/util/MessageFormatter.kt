package util

/** A failure message with its code. */
object MessageFormatter {
    @JvmStatic
    fun format(code: Int, prefix: String): String = prefix + code
}
