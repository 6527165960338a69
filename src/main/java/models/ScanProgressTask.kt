package models

import android.view.View
import app.attest.AttestationHelper
import app.logging.LogBuffer
import calsaRel.LayoutHelper
import com.priratec.recovery.valuesper.ui.home.ScanProgressFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import sdk.config.DialogResult
import sdk.config.DismissCallback

/**
 * The exit dialog's native ad, as home's own loader does it (app.home.HomeLoadCoroutine): load the
 * exit placement, then bind it into the dialog's ad frame in the layout the settings choose, or
 * hide the frame when none loads.
 */
class ScanProgressTask(
    private val fragment: ScanProgressFragment,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activity = fragment.activity ?: return
        val lines = LogBuffer().apply { append(AttestationHelper.decode("")) }.lines as List<String>
        fragment.scanViewModel.logEvent(AttestationHelper.decode(""), lines)
        val result = LayoutHelper.awaitConfirm(fragment.statsViewModel, activity, AttestationHelper.decode("")) {
            fragment.scanViewModel.logEvent(AttestationHelper.decode(""), lines)
        }
        val mode = if (fragment.dataViewModel.options.isEnabled()) LayoutHelper.gridLayout else LayoutHelper.headerLayout
        if (result != null) {
            LayoutHelper.bindLayout(result, fragment, fragment.binding.root, mode, object : DismissCallback<DialogResult> {})
        } else {
            fragment.binding.root.visibility = View.GONE
        }
    }
}
