/*
 * Shows a Google Mobile Ads native ad inside a caller-supplied holder and starts loading new
 * native ads. loadAd builds an AdLoader whose listeners are tied to this renderer. The loaded ad
 * is read from nativeAd, which populateAdView needs before it can do anything. populateAdView
 * inflates a NativeAdView, moves the holder's own views into it as the ad's asset views, fills
 * them from the ad, and swaps the result into the holder's container. Every failure is reported as
 * a false return and never thrown.
 */
package app.ads4

import app.core2.FontCacheKey
import app.core2.ItemViewHolder
import app.core2.ToggleState
import app.events.ListenerBase
import ads2.NativeAdHandlerBase
import kotlinx.coroutines.CancellableContinuation
import app.ads4.AdListenerAdapter as WeakActivityListener
import callbacks.NativeCallback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.helper.AppGlobals
import app.ads.StorageAccessFlow
import app.views.ViewFinder

class NativeAdRenderer(listener: FontCacheKey, adUnit: ListenerBase?) : NativeAdHandlerBase(listener, adUnit)
{
    /**
     * The loaded ad. It is null until one arrives, and while it is null populateAdView returns
     * false.
     */
    @JvmField
    var nativeAd: NativeAd? = null

    override fun populateAdView(view: ItemViewHolder): Boolean
    {
        val ad = nativeAd ?: return false
        try {
            // The layout is inflated with the application context and no parent, so its root gets
            // no parent layout params.
            val root = LayoutInflater.from(AppGlobals.getInstance().getApplication()).inflate(R.layout.er, null as ViewGroup?, false)
            val group: ViewGroup? = ViewFinder.findChildViewById(R.id.a0b, root) as FrameLayout?
            if (group == null) {
                val resourceName = root.resources.getResourceName(R.id.a0b)
                // This throw is caught below, so a layout without this frame turns into a false
                // return.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // The inflated root must itself be a NativeAdView. If it is not, the cast fails and
            // the method returns false.
            val adView = root as NativeAdView
            // The holder's adLayout is placed inside the frame, so the asset views registered
            // below must already live in that layout.
            (view.adLayout.parent as? ViewGroup)?.removeView(view.adLayout)
            group.addView(view.adLayout)
            val iconContainer = view.iconContainer
            if (iconContainer != null) {
                // The icon and media views are created fresh on each call and added to the
                // holder's containers. Only the headline, body and call-to-action views are reused
                // from the holder.
                val iconImage = ImageView(AppGlobals.getInstance().getApplication())
                iconContainer.addView(iconImage)
                adView.setIconView(iconImage)
            }
            val headline = view.headline
            if (headline != null) {
                adView.setHeadlineView(headline)
            }
            val body = view.body
            if (body != null) {
                adView.setBodyView(body)
            }
            val mediaContainer = view.mediaContainer
            if (mediaContainer != null) {
                val media = MediaView(AppGlobals.getInstance().getApplication())
                mediaContainer.addView(media)
                adView.setMediaView(media)
            }
            val callToAction = view.callToAction
            if (callToAction != null) {
                adView.setCallToActionView(callToAction)
            }

            val icon = ad.icon
            if (icon != null) {
                if (adView.iconView is ImageView) {
                    (adView.iconView as ImageView).setImageDrawable(icon.drawable)
                }
            } else {
                val iconView = adView.iconView
                if (iconView != null) {
                    // A missing icon collapses its view with GONE. A missing body or call to
                    // action uses INVISIBLE instead, which keeps the space they take in the
                    // layout.
                    iconView.visibility = View.GONE
                }
            }

            (adView.headlineView as TextView).setText(ad.headline)

            val bodyText = ad.body
            if (bodyText != null) {
                if (adView.bodyView is TextView) {
                    val bodyView = adView.bodyView as TextView
                    bodyView.visibility = View.VISIBLE
                    bodyView.setText(bodyText)
                }
            } else {
                val bodyView = adView.bodyView
                if (bodyView != null) {
                    bodyView.visibility = View.INVISIBLE
                }
            }

            val mediaContent = ad.mediaContent
            // Media content is applied only when both the ad content and a media view exist.
            // Otherwise the media view stays empty.
            if (mediaContent != null) {
                val mediaView = adView.mediaView
                if (mediaView != null) {
                    mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY)
                    mediaView.setMediaContent(mediaContent)
                }
            }

            val actionText = ad.callToAction
            if (actionText != null) {
                if (adView.callToActionView is TextView) {
                    val actionView = adView.callToActionView as TextView
                    actionView.visibility = View.VISIBLE
                    actionView.setText(actionText)
                }
            } else {
                val actionView = adView.callToActionView
                if (actionView != null) {
                    actionView.visibility = View.INVISIBLE
                }
            }

            // The ad is attached only after every asset view is registered and filled.
            adView.setNativeAd(ad)
            // The call-to-action view is not made unclickable, so it stays the one clickable asset
            // view among those registered here.
            adView.mediaView?.setClickable(false)
            adView.advertiserView?.setClickable(false)
            adView.headlineView?.setClickable(false)
            adView.iconView?.setClickable(false)
            adView.bodyView?.setClickable(false)

            val container = view.parent
            // The container is cleared first, so repeated calls replace the previous ad view and
            // do not stack a new one on top.
            container.removeAllViews()
            container.addView(adView)
            return true
        } catch (e: Exception) {
            // If an exception is thrown before the container step, the holder's container keeps
            // whatever it showed before.
            return false
        }
    }

    override fun getNativeAd(): Any? {
        return nativeAd
    }

    override fun loadAd(callback: CancellableContinuation<ToggleState>) {
        // checkReady runs before any loader is built.
        checkReady()
        StorageAccessFlow.hasStoragePermission()
        val adUnitId = adUnit.getAdUnitId()
        val application = AppGlobals.getInstance().getApplication()
        // The ad listener wraps this renderer together with the caller's continuation. The
        // native-ad callback is built only from this renderer.
        AdLoader.Builder(application, adUnitId).withAdListener(WeakActivityListener(this, callback))
            .forNativeAd(NativeCallback(this, 9)).build().loadAd(AdRequest.Builder().build())
    }
}
