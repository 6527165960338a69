package app.actions

import ads.loading.JunkCleanFragment
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.attest.AttestationHelper
import kotlinx.coroutines.launch

/**
 * The junk clean's clean button (kind 11): with nothing checked it shows the cleaned state;
 * otherwise it cleans the checked junk (asking the system first for the apps' caches).
 */
class ActionClickListener(private val fragment: JunkCleanFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.getSettings().logEvent(AttestationHelper.decode(""), null)
        if ((fragment.viewModel.totalSizeSource.value as Long? ?: 0L) == 0L) {
            fragment.showCleanedState()
            return
        }
        fragment.lifecycleScope.launch { fragment.storageAccessRequest() }
    }
}
