/*
 * Requests one ThinkUp native ad and later draws it into the views an ItemViewHolder supplies.
 * loadAd builds a TUNative with a listener, the caller's continuation, this loader and a Ref cell
 * that will hold that TUNative, then starts the request with screen-sized local extras and returns
 * at once. The outcome comes back through that listener. bindView copies the loaded ad's text,
 * icon, media and choice logo into a freshly inflated FileListBinding, wraps it in a
 * TUNativeAdView and makes that view the only child of the holder's parent.
 */
package ads.thinkup

import ads2.NativeAdHandlerBase

import app.core2.FontCacheKey
import app.core2.ItemViewHolder
import app.core2.ToggleState
import app.events.SecondaryListener
import app.ui.binding.FileListBinding

import kotlin.coroutines.Continuation

import com.priratec.recovery.valuesper.helper.AppGlobals

import com.thinkup.core.api.TUAdInfo
import com.thinkup.nativead.api.NativeAd
import com.thinkup.nativead.api.TUNative
import com.thinkup.nativead.api.TUNativeAdView
import com.thinkup.nativead.api.TUNativeEventListener
import com.thinkup.nativead.api.TUNativeImageView
import com.thinkup.nativead.api.TUNativePrepareInfo

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.VideoView

import extras.LocalExtras

import java.util.HashMap

import kotlin.jvm.internal.Ref

internal class NativeAdLoader(
    fontCacheKey: FontCacheKey,
    secondaryListener: SecondaryListener
) : NativeAdHandlerBase(fontCacheKey, secondaryListener) {

    /**
     * Null until something assigns a loaded ad; bindView reports false while it is null.
     */
    var nativeAd: NativeAd? = null;
    /**
     * The application context is used for the TUNative, the display metrics and most views built
     * here.
     */
    private val application = AppGlobals.instance.application

    /**
     * The caller must pass a CancellableContinuation, or the cast below throws; the coroutine is
     * resumed later by the listener, not by this method.
     */
    override fun loadAd(nativeAdCallback: Continuation<ToggleState>) {
        notifyClicked()

        // The listener is built before the TUNative exists, so it gets this cell and reads the
        // TUNative from it once the assignment below has run.
        val tuNativeHolder = Ref.ObjectRef<TUNative>()
        tuNativeHolder.element = TUNative(
            application,
            request.adUnitId(),
            NativeLoadListener(nativeAdCallback as kotlinx.coroutines.CancellableContinuation<ToggleState>, this, tuNativeHolder)
        )
        val dp = 10
        val scale = application.resources.displayMetrics.density
        // Converts 10 dp to pixels, rounding to nearest: at density 2.75, 10 × 2.75 + 0.5 = 28 px.
        val padding = (dp * scale + 0.5f).toInt()
        // Subtracts the padding on both sides: a 1080 px wide screen at density 2.75 gives 1080 −
        // 56 = 1024.
        val width = application.resources.displayMetrics.widthPixels - padding * 2
        val height = application.resources.displayMetrics.heightPixels - padding * 2
        val map = HashMap<String, Any>()
        LocalExtras.putSizes(width, map, "key_width", height, "key_height")
        // The extras must be attached before makeAdRequest so the request carries the sizes.
        tuNativeHolder.element.setLocalExtra(map)
        tuNativeHolder.element.makeAdRequest()
    }

    /**
     * Returns true only when an ad is loaded and every view step in bindCustomView finished
     * without throwing.
     */
    override fun bindView(itemViewHolder: ItemViewHolder): Boolean {
        val nativeAd = nativeAd
        if (nativeAd != null && bindCustomView(
                nativeAd,
                application,
                itemViewHolder
            )
        ) return true

        return false
    }

    private fun bindCustomView(
        nativeAd: NativeAd,
        context: Context,
        itemViewHolder: ItemViewHolder
    ): Boolean {
        // Any exception while building the views yields false; views already added to the holder's
        // frames stay attached.
        return try {
            val nativeAdView = TUNativeAdView(context)
            nativeAdView.removeAllViews()
            // Of these events only a click has an effect, calling markReady.
            nativeAd.setNativeEventListener(object : TUNativeEventListener {
                override fun onAdImpressed(adView: TUNativeAdView?, aTAdInfo: TUAdInfo?) {
                }

                override fun onAdClicked(adView: TUNativeAdView?, aTAdInfo: TUAdInfo?) {
                    markReady()
                }

                override fun onAdVideoStart(adView: TUNativeAdView?) {

                }

                override fun onAdVideoEnd(adView: TUNativeAdView?) {
                }

                override fun onAdVideoProgress(adView: TUNativeAdView?, progress: Int) {

                }

            })
            val mTUNativePrepareInfo = TUNativePrepareInfo()
            val fileListBinding = FileListBinding.inflate(
                LayoutInflater.from(
                    AppGlobals.instance.application
                )
            )
            // If the holder's root view already has a parent, Android throws here and the catch
            // returns false.
            fileListBinding.topFrame.addView(itemViewHolder.rootView)
            // Only the call-to-action view is registered as clickable.
            val clickViews: MutableList<View> = java.util.ArrayList()
            val title = itemViewHolder.title
            // Each optional holder view is filled and registered with the prepare info only when
            // the holder provides it.
            if (title != null) {
                title.text = nativeAd.adMaterial.title
                mTUNativePrepareInfo.titleView = title
            }
            val subTitle = itemViewHolder.subtitle
            if (subTitle != null) {
                subTitle.text = nativeAd.adMaterial.descriptionText
                mTUNativePrepareInfo.descView = subTitle
            }
            val ctaView = itemViewHolder.caption
            if (ctaView != null) {
                clickViews.add(ctaView)
                // The call-to-action view stays in the click list even when hidden for lack of
                // text.
                if (nativeAd.adMaterial.callToActionText.isNullOrEmpty()) {
                    ctaView.visibility = View.GONE
                } else {
                    ctaView.visibility = View.VISIBLE
                    ctaView.text = nativeAd.adMaterial.callToActionText
                }
                mTUNativePrepareInfo.ctaView = ctaView
            }
            val iconViewFrame = itemViewHolder.frame
            if (iconViewFrame != null) {
                // The network's own icon view is used when it offers one; otherwise an image view
                // is loaded from the icon URL.
                if (nativeAd.adMaterial.adIconView == null) {
                    val iconView = TUNativeImageView(context)
                    iconView.setImage(nativeAd.adMaterial.iconImageUrl)
                    mTUNativePrepareInfo.iconView = iconView
                    val layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    iconViewFrame.addView(iconView, layoutParams)
                } else {
                    mTUNativePrepareInfo.iconView = nativeAd.adMaterial.adIconView
                    val layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    iconViewFrame.addView(nativeAd.adMaterial.adIconView, layoutParams)
                }
            }
            val mediaFarame = itemViewHolder.container
            if (null != mediaFarame) {
                var mediaViewParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Picks the media in order: the network's media view, else the main image when
                // there is no video URL, else a VideoView that starts playing at once; only the
                // main image is registered with the prepare info.
                val mediaView = nativeAd.adMaterial.getAdMediaView(mediaFarame)
                if (mediaView != null) {
                    // A view can have only one parent, so the media view is detached from any
                    // earlier container before it is added.
                    if (mediaView.parent != null && mediaView.parent is ViewGroup) {
                        (mediaView.parent as ViewGroup).removeView(mediaView)
                    }
                    mediaView.layoutParams = mediaViewParams
                    mediaFarame.addView(mediaView, mediaViewParams)
                } else if (nativeAd.adMaterial.videoUrl.isNullOrEmpty()) {
                    val mainImageView = TUNativeImageView(context)
                    mainImageView.setImage(nativeAd.adMaterial.mainImageUrl)
                    mainImageView.layoutParams = mediaViewParams
                    mediaFarame.addView(mainImageView, mediaViewParams)
                    mTUNativePrepareInfo.mainImageView = mainImageView
                } else {
                    val videoView = VideoView(context)
                    videoView.setVideoURI(Uri.parse(nativeAd.adMaterial.videoUrl))
                    videoView.start()
                    videoView.layoutParams = mediaViewParams
                    mediaFarame.addView(videoView, mediaViewParams)
                }
            }
            val choiceUrl = nativeAd.adMaterial.adChoiceIconUrl
            val logoViewFrame = fileListBinding.bottomFrame
            // A choice icon URL takes priority over the network's logo view; in the logo case the
            // whole bottom frame is registered as the logo view.
            if (!choiceUrl.isNullOrEmpty()) {
                val adChoiceView = TUNativeImageView(AppGlobals.instance.application)
                adChoiceView.setImage(nativeAd.adMaterial.adChoiceIconUrl)
                adChoiceView.visibility = View.VISIBLE
                logoViewFrame.addView(adChoiceView)
                mTUNativePrepareInfo.adLogoView = adChoiceView
            } else if (nativeAd.adMaterial.adLogoView != null) {
                logoViewFrame.visibility = View.VISIBLE
                logoViewFrame.addView(nativeAd.adMaterial.adLogoView)
                mTUNativePrepareInfo.adLogoView = logoViewFrame
            }
            mTUNativePrepareInfo.clickViewList = clickViews
            // The container is rendered into the ad view before prepare registers the views.
            nativeAd.renderAdContainer(nativeAdView, fileListBinding.rootView)
            nativeAd.prepare(nativeAdView, mTUNativePrepareInfo)
            val parent = itemViewHolder.parent
            // Clearing the parent first leaves the ad view as its only child, so binding again
            // replaces the earlier ad.
            parent.removeAllViews()
            parent.addView(nativeAdView)
            true
        } catch (exception: Exception) {
            false
        }
    }
}
