package app.dialog

import android.view.View
import app.attest.AttestationHelper
import com.priratec.recovery.valuesper.common.AppPreferences

/**
 * The full-width dialog's two buttons, by the kinds its decompiled screen names them with (the
 * merged click classes app.callbacks.ClickDispatcher and app.dialog.FragmentClickListener held
 * these cases): 2 turns the notice's flag off and closes it; 0 hands the action to the activity
 * (a [FullWidthDialogFragment.DialogActionListener]) and closes it.
 */
class FullWidthDialogClicks(private val fragment: FullWidthDialogFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> {
                fragment.tracker.logEvent(AttestationHelper.decode(""), null)
                AppPreferences.flagFive = false
                fragment.dismissAllowingStateLoss()
            }
            0 -> {
                fragment.tracker.log(AttestationHelper.decode(""), null)
                (fragment.activity as? FullWidthDialogFragment.DialogActionListener)?.onAction()
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
