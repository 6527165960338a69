package app.braleria.ui

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import scanmodels.PhotoCallback

/**
 * Loads the shot screen's photos in the view model's scope: the similar-photo groups of the
 * storage (loadGroupedPhotos) or the screenshots (loadPhotos), with [FileScanViewModel.loadingState]
 * on meanwhile.
 */
fun launchLoad(viewModel: FileScanViewModel): Job = viewModel.viewModelScope.launch {
    viewModel.loadingState.value = true
    try {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            if (viewModel.groupMode == PhotoCallback.GROUPED) {
                FileScanViewModel.loadGroupedPhotos(viewModel, continuation)
            } else {
                FileScanViewModel.loadPhotos(viewModel, continuation)
            }
        }
    } finally {
        viewModel.loadingState.value = false
    }
}
