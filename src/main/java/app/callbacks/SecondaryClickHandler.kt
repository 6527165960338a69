package app.callbacks

import android.view.View
import app.attest.StringDecoder

/**
 * The options dialog's confirm button (kind 0): logs the event with [payload], closes the dialog and
 * hands the choice to its listener (the order of app.callbacks.SelectionClickListener 0) (its other button, ClickHandler kind 0, only closes).
 */
class SecondaryClickHandler(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = target as OptionsDialogFragment
        @Suppress("UNCHECKED_CAST")
        fragment.repository.report(StringDecoder.decode(""), payload as List<String>?)
        fragment.dismiss()
        fragment.listener?.onAction()
    }
}
