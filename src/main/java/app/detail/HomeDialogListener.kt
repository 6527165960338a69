/*
 * Forwards the dialog's show event, with the captured items, to the fragment's analytics tracker;
 * dismissal does nothing.
 */
package app.detail

import sdk.config.DialogResult
import sdk.config.DismissCallback
import text.StringDecoder

class HomeDialogListener(
    private val fragment: HomeFragment,
    private val items: List<String>
) : DismissCallback<DialogResult> {

    override fun onShow() {
        fragment.presenter.track(StringDecoder.decode(""), items)
    }

    override fun onDismiss() {}
}
