package app.hashing

/**
 * The end of a traced drawing step, under the name the drawing helpers call it by. The app does not
 * trace its drawing, so no section is open and there is nothing to end.
 */
object IntHasher {
    @JvmStatic
    fun release() {
    }
}
