/*
 * Reports a state, loads bitmaps for the items and launches the scan concurrently. It then gets a
 * ChoiceListener from the router and stores it as the view model's primary, suspending on the
 * bridge when the router is ready.
 */
package app.photo.flow

import android.app.Activity
import app.attest.CommonText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import sdk.config.ChoiceListener
import calsaRel.ResultSink as ListenerBridge
import sdkbridge.ScanService

class AdLoadCoroutine(val viewModel: ScanViewModel, val items: ArrayList<String>, val activity: Activity, val alternate: Boolean) {

	suspend fun run(scope: CoroutineScope) {
		val repository = viewModel.repository
		viewModel.dispatchState(CommonText.decode(""), null)
		repository.loadBitmap(CommonText.decode(""), items)
		// The scan is launched rather than called, so run goes on to the router step without
		// waiting for the scan to finish.
		scope.launch {
			ScanViewModel.runScan(viewModel, activity, items)
		}
		val router = viewModel.router
		viewModel.primary = if (router.isReady()) {
			val placement = CommonText.decode(if (alternate) "" else "")
			// Waits until the router reports its result through the bridge
			suspendCancellableCoroutine<ChoiceListener?> { continuation ->
				router.resolve(activity, placement, ListenerBridge(continuation))
			}
		} else {
			ScanService.attest(router, activity, CommonText.decode(if (alternate) "" else "")) as ChoiceListener?
		}
		// Only a non-null primary leads to the follow-up state dispatch and the second bitmap
		// load.
		if (viewModel.primary != null) {
			viewModel.dispatchState(CommonText.decode(""), ScanEvent.primary)
			repository.loadBitmap(CommonText.decode(""), items)
		}
	}
}
