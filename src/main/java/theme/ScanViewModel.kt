package theme

import android.graphics.Color

/** The colours the dialog helpers paint windows with. */
object ScanViewModel {
    /** A dialog window's own background: none, so the dialog's layout shows its own. */
    @JvmField
    val BACKGROUND_COLOR: Int = Color.TRANSPARENT

    /** [BACKGROUND_COLOR] under the name the full-width dialog reads. */
    @JvmField
    val BACKGROUND: Int = BACKGROUND_COLOR
}
