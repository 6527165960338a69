/*
 * Forwards the dialog's show event to the fragment's analytics tracker with a log payload, and
 * does nothing when the dialog is dismissed.
 */
package app.permission2

import app.attest.AttestationHelper
import sdk.config.DismissCallback
import sdk.config.DialogResult

class AdDismissListener(private val fragment: FileSelectFragment) : DismissCallback<DialogResult> {
    override fun onShow() {
        fragment.adViewModel.track(
            AttestationHelper.decode(""),
            app.logging.LogBuilder().apply { append(AttestationHelper.decode("")) }.params
        )
    }

    override fun onDismiss() {
    }

}
