/*
 * Runs one of three bodies chosen by switchId, each casting the two captured objects to the types
 * that body expects. Case 0 sends a tracking event with a captured string list through the view
 * model's settings. Case 1 opens a store entry by name and returns its result. Any other value
 * removes a listener from a controller's tracker under the tracker's lock. Callers must pair each
 * switchId with captures of matching types, or the casts throw ClassCastException.
 */
package app.detail

import java.util.ArrayList

import kotlin.jvm.functions.Function0

import controllers.TrackerController
import controllers.TrackerFlow
import data.Store
import text.StringDecoder

class DelegatingFunction0(
    val switchId: Int,
    val firstCapture: Any,
    val secondCapture: Any
): Function0<Any?> {

    override fun `invoke`(): Any? {
        when (switchId) {
            0 -> {
                val viewModel = this.firstCapture as HomeViewModel
                val event = StringDecoder.decode("")
                @Suppress("UNCHECKED_CAST")
                val list = this.secondCapture as ArrayList<String>
                viewModel.settings.track(event, list)
                return Unit
            }

            // This is the only branch that returns a value other than Unit: whatever open yields
            // for the captured name.
            1 -> return (this.firstCapture as Store.Opener)
                .open(this.secondCapture as String)

            else -> {
                val controller = this.firstCapture as TrackerController
                val listener = this.secondCapture as TrackerFlow.Listener
                val tracker = controller.tracker
                // Stop tracking once the last listener is gone
                synchronized(tracker.lock) {
                    // remove returns false for a listener that is not present, so removing it a
                    // second time cannot call stopTracking again.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
                return Unit
            }
        }
    }

}
