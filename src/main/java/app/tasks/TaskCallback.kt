package app.tasks

import ads.loading.JunkCleanFragment
import ads.loading.OptionsDialogFragment
import app.attest.AttestationHelper

/** The junk list's locked category (kind 2): explains, in a dialog, the access its scan needs. */
class TaskCallback(private val fragment: JunkCleanFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.getSettings().logEvent(AttestationHelper.decode(""), null)
        val tag = AttestationHelper.decode("")
        if (fragment.childFragmentManager.findFragmentByTag(tag) == null) {
            OptionsDialogFragment().show(fragment.childFragmentManager, tag)
        }
    }
}
