package app.dispatch2

import kotlin.reflect.KProperty
import sdk.config.DialogResult
import sdk.config.DismissCallback

/**
 * The results tabs of the recovery screen under the name its navigation graph (R.id.ol) and its
 * callbacks give it; [ConsentFragment] is the screen.
 */
class RecoveryResultFragment : ConsentFragment() {
    /** The native ad of the screen reports its close (ConsentFragment.DialogCloseTracker). */
    class PaywallDismissListener(fragment: ConsentFragment) : DismissCallback<DialogResult> {
        private val tracker = DialogCloseTracker(fragment)

        override fun onClosed() = tracker.onClosed()

        override fun onDismiss() = tracker.onDismiss()
    }

    companion object {
        /** The decompiled callbacks read the screen's property references (none are needed). */
        @JvmField
        val propertyReferences: Array<KProperty<Any?>> = emptyArray()

        @JvmField
        val properties: Array<KProperty<Any?>> = emptyArray()
    }
}
