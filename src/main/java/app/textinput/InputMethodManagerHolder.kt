package app.textinput

import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlin.lazy
import kotlin.LazyThreadSafetyMode
import app.lang.Marker

@Marker
class InputMethodManagerHolder(
    @JvmField
    val view: View
) {
    @JvmField
    var value: Any? = null

    init {
        // the lazy lookup of the input method service is built but not kept
        lazy(LazyThreadSafetyMode.NONE) {
            view.context.getSystemService("input_method") as InputMethodManager
        }
    }
}
