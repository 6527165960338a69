package com.priratec.recovery.valuesper

import androidx.lifecycle.lifecycleScope
import app.attest.CommonText
import app.logging.LogBuffer
import app.photo.flow.MainActivityConsentCallback
import app.photo.flow.ScanEvent
import sdk.config.ChoiceListener
import sdk.config.DismissCallback

/**
 * The start's case of the decompiled app.photo.flow.CallbackDispatcher (kind 0): once the progress has
 * run out, the start's prepared ad is shown (then the next screen), or the next screen right away.
 */
class CallbackDispatcher(private val kind: Int, private val target: Any?, private val extra: Any?) : (Any?) -> Any? {

	override fun invoke(value: Any?): Any? {
		if (value as Boolean) {
			val activity = target as MainActivity
			var event = ScanEvent.primary
			val primary = activity.viewModel.primary
			val holder = if (primary != null) {
				MainActivity.EntryItem(primary, CommonText.decode(""))
			} else {
				val secondary = activity.viewModel.secondary
				if (secondary != null) {
					event = ScanEvent.secondary
					MainActivity.EntryItem(secondary, CommonText.decode(""))
				} else null
			}
			val listener = holder?.entry
			if (holder != null && listener != null) {
				activity.shouldNavigateOnResume = true
				val callback = MainActivityConsentCallback(activity, event, holder.tag, extra as LogBuffer, listener)
				@Suppress("UNCHECKED_CAST")
				listener.show(activity, callback as DismissCallback<ChoiceListener>)
			} else {
				// Nothing to show: continue with the normal launch route
				activity.lifecycleScope.launchWhenCreated { MainActivity.openNextScreen(activity) }
			}
		}
		return Unit
	}
}
