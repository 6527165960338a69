package app.tracking

import sdk.config.DismissCallback

/**
 * What a native ad shown on a restored-folder screen reports: [onComplete] when it shows (the ad
 * facade's onShow), [onDismiss] when it closes.
 */
interface ActionCallback<T> : DismissCallback<T> {
    fun onComplete()

    override fun onShow() = onComplete()

    override fun onDismiss() {}
}

/** A shown native ad, as the restored folder's screens name it. */
typealias ActionResult = sdk.config.DialogResult

/** The screens' event logger, as the restored folder's file grid names it. */
typealias EventTracker = sdk.config.AnalyticsTracker
