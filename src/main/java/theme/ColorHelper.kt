package theme

/** Colours of the app's dialog windows, as ARGB ints. */
object ColorHelper {
    @JvmStatic
    fun resolveColor(color: Int): Int = color

    /** [resolveColor] under the name the full-width dialog calls it by. */
    @JvmStatic
    fun toArgb(color: Int): Int = resolveColor(color)
}
