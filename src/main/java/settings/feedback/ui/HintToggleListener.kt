/*
 * Hides an EditText's hint while it has focus, keeping it in the view's tag until focus leaves.
 */
package settings.feedback.ui

import android.view.View
import android.widget.EditText

class HintToggleListener : View.OnFocusChangeListener {
    override fun onFocusChange(
        view: View,
        hasFocus: Boolean,
    ) {
        view as EditText
        if (!hasFocus) {
            view.hint = view.tag.toString()
        } else {
            // The hint is saved before it is cleared, since it would be lost otherwise.
            view.tag = view.hint.toString()
            view.hint = ""
        }
    }
}
