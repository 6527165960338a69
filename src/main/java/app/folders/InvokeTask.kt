package app.folders

import app.attest.AttestationHelper
import app.detail.ListViewModel

/** app.callbacks.InvokeTask's folder case: the category intro's ad showed (kind 1), its event is logged. */
class InvokeTask(private val kind: Int, private val owner: Any, private val lines: Any?) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (owner as ListViewModel).settings.logEvent(AttestationHelper.decode(""), lines as List<String>?)
    }
}
