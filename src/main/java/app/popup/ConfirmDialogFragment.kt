/*
 * Shows a centered dialog on a transparent window, built from a layout that must contain two
 * buttons. onCreateDialog only adjusts the window, while onCreateView inflates the layout, looks
 * up both buttons and gives each a ConfirmClickListener with this fragment and its own integer. If
 * either button is missing, creating the view fails.
 */
package app.popup

import android.app.Dialog
import viewlookup.ViewLookup
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import app.attest.AttestationHelper
import app.popup.ConfirmClickListener as ClickDispatcher2
import app.popup.ConfirmClickListener as ClickHandler4
import com.priratec.recovery.valuesper.R

class ConfirmDialogFragment : DialogFragment() {
	var dismissCallback: (() -> Unit)? = null

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		val window = dialog.window
		if (window != null) {
			window.setBackgroundDrawableResource(android.R.color.transparent)
			window.setGravity(Gravity.CENTER)
		}
		return dialog
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val _rootView = inflater.inflate(R.layout.b6, container, false)
		// Holds the id of the lookup in progress, so the error message below names whichever
		// button was not found.
		var _rootId = R.id.d3
		val btTitle = ViewLookup.find(R.id.d3, _rootView) as Button?
		if (btTitle != null) {
			_rootId = R.id.d5
			val btConfirm = ViewLookup.find(R.id.d5, _rootView) as Button?
			if (btConfirm != null) {
				// Both aliases name the same ConfirmClickListener class; only the integer passed
				// differs, 10 here and 15 for the other button.
				btConfirm.setOnClickListener(ClickDispatcher2(this, 10))

				btTitle.setOnClickListener(ClickHandler4(this, 15))
				// The layout root must be a LinearLayout, or this cast throws ClassCastException.
				return _rootView as LinearLayout
			}
		}
		// Reached only when a lookup returned null: _rootId is d3 if the first button was missing,
		// d5 if the second was.
		val resName = _rootView.resources.getResourceName(_rootId)
		throw NullPointerException(AttestationHelper.decode("") + resName)
	}
}
