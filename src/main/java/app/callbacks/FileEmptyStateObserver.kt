package app.callbacks

import app.attest.AttestationHelper

/**
 * Runs when the restored folder's native ad shows (kind 0, RestoredFolderLoader): logs the
 * folder's ad event with its [lines].
 */
class FileEmptyStateObserver(
    private val kind: Int,
    private val viewModel: FilterViewModel,
    private val lines: List<String>?,
) : () -> Unit {
    override fun invoke() {
        viewModel.settings.logEvent(AttestationHelper.decode(""), lines)
    }
}
