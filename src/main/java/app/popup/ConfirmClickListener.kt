package app.popup

import android.view.View

/** The confirm dialog's buttons: 10 confirms (closes, then runs the dialog's callback), 15 cancels (closes). */
class ConfirmClickListener(private val dialog: ConfirmDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismissAllowingStateLoss()
        if (kind == 10) dialog.dismissCallback?.invoke()
    }
}
