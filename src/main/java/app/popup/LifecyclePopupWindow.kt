/*
 * A PopupWindow that is its own LifecycleOwner and SavedStateRegistryOwner, so views inside it can
 * find a lifecycle and a saved-state registry. The registry controller is attached at
 * construction. showPopup then shows the popup, dims the activity and installs a dismiss listener.
 * Only after that does it restore an empty state and move the lifecycle to RESUMED.
 */
package app.popup

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistryOwner

abstract class LifecyclePopupWindow(
	context: Context,
) : PopupWindow(context), SavedStateRegistryOwner, LifecycleOwner {
	val lifecycleRegistry = LifecycleRegistry(this)
	val savedStateController = androidx.savedstate.SavedStateRegistryController.create(this).also { it.performAttach() }

	override val lifecycle: Lifecycle get() = lifecycleRegistry
	override val savedStateRegistry: androidx.savedstate.SavedStateRegistry get() = savedStateController.savedStateRegistry

	fun showPopup(activity: FragmentActivity, anchorView: View) {
		showAsDropDown(anchorView)
		setActivityAlpha(activity = activity, alpha = 0.5f)
		setOnDismissListener(
			ExceptionObject(
				this,
				activity,
			)
		)
		// Restore runs while the lifecycle is still INITIALIZED, before the jump to RESUMED, as
		// the saved-state registry expects.
		savedStateController.performRestore(Bundle())
		lifecycleRegistry.currentState = Lifecycle.State.RESUMED
	}


	companion object {
		@JvmStatic
		fun setActivityAlpha(
			activity: FragmentActivity,
			alpha: Float,
		) {
			val window = activity.window
			val params = window.attributes
			params.alpha = alpha
			window.attributes = params

			// Exact float comparison: only 1f removes the dim flag, so 0.5f from showPopup adds
			// it, and 0.999f would keep it.
			if (alpha == 1f) {
				window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
			} else {
				window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
			}
		}
	}
}
