package com.priratec.recovery.valuesper.ui.guide

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import AlriTix.GuideFlowCoroutine
import calsaRel.LayoutHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sdk.config.DialogResult
import sdk.config.DismissCallback
import strings.StringDecoder

/**
 * The guide's case of the decompiled AlriTix.GuideClickListener (kind 0): the next-page text pages on,
 * and on the last page leaves the guide through its flow.
 */
class GuideClickListener(private val kind: Int, private val target: Any, private val argument: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        val guideActivity = target as GuideActivity
        val viewPager2 = argument as ViewPager2
        val adapter = viewPager2.adapter
        if (adapter == null || viewPager2.currentItem >= adapter.itemCount - 1) {
            // Last page (or no adapter): leave the guide.
            guideActivity.service.logEvent(StringDecoder.decode(""), null)
            @Suppress("UNCHECKED_CAST")
            guideActivity.lifecycleScope.launch(block = GuideFlowCoroutine(guideActivity, null) as suspend CoroutineScope.() -> Unit)
            return
        }
        viewPager2.currentItem = viewPager2.currentItem + 1
    }
}

/**
 * The guide's case of the decompiled app.detail.DispatchLambda (kind 1): its native ad, in the large or
 * small layout as the settings say, or the ad frame hidden when there is none.
 */
class DispatchLambda(private val target: Any, private val kind: Int) : Observer<DialogResult?> {
    override fun onChanged(value: DialogResult?) {
        val activity = target as GuideActivity
        val currentMode = if (activity.helperLazy.value.options.isEnabled()) {
            LayoutHelper.gridLayout
        } else {
            LayoutHelper.headerLayout
        }
        if (value != null) {
            @Suppress("UNCHECKED_CAST")
            LayoutHelper.bindLayout(value, activity, activity.binding.viewContainer, currentMode,
                DeviceStateCallback(activity) as DismissCallback<DialogResult>)
        } else {
            activity.binding.viewContainer.visibility = View.GONE
        }
    }
}

/** The guide's native ad reports its showing (the decompiled AlriTix.DeviceStateCallback's onShow). */
class DeviceStateCallback(private val owner: Any) : DismissCallback<DialogResult> {
    override fun onShow() {
        (owner as GuideActivity).service.logEvent(StringDecoder.decode(""), null)
    }

    override fun onDismiss() {
    }
}

/** The guide's wait condition (kind 3): whether its full-screen ad step has finished (GuideFlowCoroutine waits for it). */
class NetworkUpdateTask(private val target: Any?, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = (target as GuideActivity).viewModel.pendingAction.success
}

/** The guide's case of the decompiled app.dispatch2.ActionRunner (kind 4), run when its native ad is confirmed. */
class ActionRunner(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as AlriTix.GuideViewModel).repository.putString(StringDecoder.decode(""), null)
    }
}
