/*
 * Routes clicks from several screens through one listener, picking the action by kind and casting
 * target and payload to the types that action needs. A target or payload of another type fails
 * with ClassCastException at click time. Every kind other than 0 to 3, negative values included,
 * takes the photo-detail dialog path.
 */
package app.callbacks

import android.view.View
import app.attest.AttestationHelper
import app.popup.ConfirmDialogFragment
import app.eventparams.EventParams
import app.filesharing.LanguageItem
import app.filesharing.ViewLocator
import app.braleria.ui.PhotoDetailFragment
import app.braleria.ui.ResetStateAction
import app.recovery.gallery.PhotoListAdapter
import app.recovery.model.Photo
import app.permission.ItemSelectionAdapter
import share.model.ShareContent
import com.priratec.recovery.valuesper.ui.settings.RatingDialogFragment
import kotlin.jvm.internal.Ref

class ClickHandler3(
    val kind: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        val p = payload
        val t = target
        when (kind) {
            0 -> ViewLocator.openWithApp(t as ScanFragment, p as LanguageItem)
            1 -> {
                // Ref.IntRef holds the rating by reference, so this reads the value current at
                // click time, not when the listener was built.
                val rating = t as Ref.IntRef
                val params: EventParams
                if (rating.element > 4) {
                    params = EventParams()
                    params.add(AttestationHelper.decode(""))
                } else {
                    params = EventParams()
                    params.add(AttestationHelper.decode(""))
                }
                val frag = p as RatingDialogFragment
                // The event is logged before the listener is told and the dialog dismissed, so it
                // is recorded even if the listener throws.
                frag.analytics.logEvent(AttestationHelper.decode(""), params.values)
                frag.listener?.onRatingChanged(rating.element)
                // Unlike dismiss, dismissAllowingStateLoss does not throw when the fragment's
                // state has already been saved.
                frag.dismissAllowingStateLoss()
            }
            2 -> {
                val adapter = t as PhotoListAdapter
                val photo = p as Photo
                adapter.styleConfig.invoke(photo)
            }
            3 -> {
                val adapter2 = t as ItemSelectionAdapter
                val shareContent = p as ShareContent
                // With no long-click handler set, the ?. call skips it and the click does nothing.
                adapter2.onItemLongClick?.invoke(shareContent)
            }
            else -> {
                val fragment = t as PhotoDetailFragment

                fragment.getTracker().logEvent(fragment.getViewModel().delegates.dialogRequestedEvent, null)

                val fragmentManager = fragment.childFragmentManager
                val action = ResetStateAction(fragment, p as Photo)
                val dialog = ConfirmDialogFragment()
                dialog.listener = action
                // Showing on the child fragment manager ties the dialog to this fragment's
                // lifecycle rather than the activity's.
                dialog.show(fragmentManager, AttestationHelper.decode(""))

                // show() commits a fragment transaction instead of running it at once, so this
                // event is logged before the dialog is actually attached.
                fragment.getTracker().logEvent(fragment.getViewModel().delegates.dialogShownEvent, null)
            }
        }
    }
}
