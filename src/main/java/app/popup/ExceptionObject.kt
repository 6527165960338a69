package app.popup

import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

/** A lifecycle popup's dismiss listener: gives the activity its full alpha back and ends the popup's lifecycle. */
class ExceptionObject(
	private val popup: LifecyclePopupWindow,
	private val activity: FragmentActivity,
) : PopupWindow.OnDismissListener {
	override fun onDismiss() {
		LifecyclePopupWindow.setActivityAlpha(activity, 1f)
		popup.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
	}
}
