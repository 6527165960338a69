/*
 * Builds a view from a DialogMode layout, fills an ItemViewHolder with its slots and binds that
 * holder into a NativeAdHandlerBase. A SecondaryListener installed on the handler turns its pause
 * and prepare callbacks into onShow and onDismiss on the caller's callback. If the handler accepts
 * the holder, it is started once and viewability tracking begins. If it rejects the holder, a
 * report is sent to the handler instead.
 */
package app.ads3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import layout.DialogMode
import app.attest.AttestationHelper
import app.core2.FontCacheKey
import app.core2.ItemViewHolder
import app.core2.KeyValuePair
import app.events.SecondaryListener
import app.tracking.ViewabilityWalker
import ads2.NativeAdHandlerBase
import sdk.config.DialogResult
import sdk.config.DismissCallback

/**
 * Inflates the layout described by a [DialogMode], hands its views to the
 * loaded native ad handler and forwards the handler's show/dismiss callbacks.
 * If the handler rejects the views, an error is reported to it instead.
 */
class NativeAdViewBinder(
    private val context: Context,
    private val handler: NativeAdHandlerBase,
) : DialogResult {

    override fun bindAd(
        group: ViewGroup?,
        mode: DialogMode?,
        callback: DismissCallback<DialogResult>,
    ) {
        // A missing parent or mode skips inflation and binding, and the callback is not called.
        if (group == null || mode == null) return
        // The layout is inflated without a parent, so the view is not attached to group here;
        // group reaches the handler as the holder's parent.
        val inflated = LayoutInflater.from(context).inflate(mode.layoutRes, null)
        val ids = mode.ids
        val frame = inflated.findViewById<ViewGroup>(ids.containerId)
        val title = inflated.findViewById<TextView>(ids.titleId)
        inflated.findViewById<TextView>(ids.badgeId)
        val subtitle = inflated.findViewById<TextView>(ids.subtitleId)
        val body = inflated.findViewById<TextView>(ids.captionId)
        inflated.findViewById<ViewGroup>(ids.footerId)
        val iconSlot = inflated.findViewById<ViewGroup>(ids.frameId)
        inflated.findViewById<View>(ids.extraId)
        val listener = object : SecondaryListener() {
            override fun dispatchSecondary(loaded: NativeAdHandlerBase) { /* no-op */ }
            override fun onPause(key: FontCacheKey) = callback.onShow()
            override fun onPrepare(key: FontCacheKey) = callback.onDismiss()
        }
        handler.callback = listener
        // Bind the slots into the handler
        val holder = ItemViewHolder().apply {
            this.parent = group
            this.rootView = inflated
            this.contentView = inflated
            this.frame = iconSlot as FrameLayout?
            this.title = title
            this.subtitle = subtitle
            this.container = frame as FrameLayout?
            this.caption = body
        }
        try {
            val accepted = handler.bind(holder)
            if (accepted) {
                // The started flag makes start and tracking run once per handler, even if bindAd
                // is called again.
                if (!handler.started) {
                    handler.started = true
                    handler.start()
                    // Tracks the group's first child, or the group itself when it has no children.
                    ViewabilityWalker.track(group.getChildAt(0) ?: group)
                }
            } else {
                handler.report(KeyValuePair(AttestationHelper.decode(""), AttestationHelper.decode("")))
            }
        } catch (e: Exception) {
            // Any exception from bind, start or report is printed and not rethrown.
            e.printStackTrace()
        }
    }
}
