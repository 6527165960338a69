package theme

import android.graphics.Color

/** The colours the dialog helpers paint windows with. */
object ScanViewModel {
    /** A dialog window's own background: none, so the dialog's layout shows its own. */
    @JvmField
    val BACKGROUND_COLOR: Int = Color.TRANSPARENT
}
