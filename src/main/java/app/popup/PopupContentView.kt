/*
 * A view hosted in a LifecyclePopupWindow. On creation it disables clipping and registers
 * attach-state and listener helpers. On attach it finds the topmost ancestor below the window's
 * content view and gives it the popup as its owner.
 */
package app.popup

import IdG8kr.L_2
import IdG8kr.kNVpdz8P9YO_2
import IdG8kr.lNCnnH0fDkwEhmO_2
import android.content.Context
import android.view.View
import androidx.lifecycle.ViewTreeLifecycleOwner
import app.attest.AttestationHelper
import app.listeners.ListStringUtils
import nw2DmHAcNFse1mL.QSRlMAQDb_2

abstract class PopupContentView(
	context: Context,
	val popup: LifecyclePopupWindow
) : L_2(context, null, 0) {
	/**
	 * The same detachDelegate instance is both registered as an attach-state listener and passed
	 * into l40sBlSi with the ListStringUtils listener.
	 */
	init {
		clipChildren = false
		clipToPadding = false

		val detachDelegate = lNCnnH0fDkwEhmO_2(this)
		addOnAttachStateChangeListener(detachDelegate)

		val listener = ListStringUtils(4)
		AttestationHelper.listenerHolderOf(this).L.add(listener)
		l40sBlSi = kNVpdz8P9YO_2(
			this,
			detachDelegate,
			listener,
		)
	}

	final override fun onAttachedToWindow() {
		// Walk up to the direct child of the content view and attach the popup's owners there.
		var view: View = this
		var content = this.parent
		// The loop also stops when a parent is not a View, such as the root; if this view sits
		// directly under content, view stays this.
		while (content is View && content.id != android.R.id.content) {
			val next = content.parent
			view = content
			content = next
		}
		ViewTreeLifecycleOwner.set(view, popup)
		QSRlMAQDb_2.L(view, popup)
		super.onAttachedToWindow()
	}
}
