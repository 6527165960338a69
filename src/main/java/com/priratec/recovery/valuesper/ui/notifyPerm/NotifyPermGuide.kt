/*
 * Shows a guide screen that closes itself four seconds after it is created. The binding delegate
 * resolves the root ConstraintLayout and checks that the R.id.kw child exists. onCreate attaches a
 * click listener to the root view, then starts a coroutine in lifecycleScope that waits and calls
 * finish. The companion exposes the binding property and a static entry point to the same
 * wait-then-close.
 */
package com.priratec.recovery.valuesper.ui.notifyPerm

import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.ui.base.BaseActivity
import app.binding.ConstraintBinding2 as ConstraintBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import notifications.ActionClickListener
import strings.StringDecoder
import app.viewbinding.ViewBindingDelegates
import app.viewbinding.BindingCallbacks as LazyModes
import app.views.ViewFinder

class NotifyPermGuide : BaseActivity(R.layout.a_) {
    // Binds the activity's root view; the layout must contain R.id.kw.
    private val binding: ConstraintBinding by ViewBindingDelegates.viewBinding(this, LazyModes.EMPTY_CALLBACK) { activity: ComponentActivity ->
        val view = LazyModes.findRootView(activity)
        // A root view that is not a ConstraintLayout makes this cast throw.
        val layout = view as ConstraintLayout
        // The LinearLayout is only checked for presence; the binding is built from the root layout
        // alone.
        val content: LinearLayout? = ViewFinder.findChildViewById(R.id.kw, view)
        if (content == null) {
            val resourceName = view.resources.getResourceName(R.id.kw)
            // The exception message ends with the resource name of the missing id.
            throw NullPointerException(StringDecoder.decode("") + resourceName)
        }
        ConstraintBinding(layout)
    }
    /**
     * 4000 ms, so the screen closes four seconds after onCreate.
     */
    private val guideDelayMillis: Long = 4000
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.root.setOnClickListener(ActionClickListener(this, 0))
        // lifecycleScope cancels the delay if the activity is destroyed first, and a recreated
        // activity starts a fresh four-second wait.
        lifecycleScope.launch { waitAndFinish() }
    }
    private suspend fun waitAndFinish() {
        delay(guideDelayMillis)
        finish()
    }

    companion object {
        /** The screen's delegated properties, as the decompiled handlers read them. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(NotifyPermGuide::binding)

        /** The guide's wait-then-close, for its decompiled continuation (app.dialog.NotifyPermContinuation). */
        @JvmStatic
        suspend fun waitAndFinish(guide: NotifyPermGuide) = guide.waitAndFinish()
    }
}
