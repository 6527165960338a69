package theme

/** Colours of the app's dialog windows, as ARGB ints. */
object ColorHelper {
    @JvmStatic
    fun resolveColor(color: Int): Int = color
}
