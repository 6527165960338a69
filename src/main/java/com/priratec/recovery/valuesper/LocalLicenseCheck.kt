package com.priratec.recovery.valuesper

import android.app.Activity
import app.photo.flow.AdLoadCoroutine
import app.photo.flow.ScanViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The start's last step, launched by MainActivity.startupFlow while the progress runs. It checks no
 * licence: with the same four arguments it is app.photo.flow.AdLoadCoroutine, which logs the step,
 * starts the second ad (ScanViewModel.runScan) and loads the start's own ad ([ScanViewModel.primary];
 * [alternate] chooses between its two placements).
 */
suspend fun CoroutineScope.localLicenseCheck(
    viewModel: ScanViewModel,
    items: ArrayList<String>,
    activity: Activity,
    alternate: Boolean,
) {
    AdLoadCoroutine(viewModel, items, activity, alternate).run(this)
}
