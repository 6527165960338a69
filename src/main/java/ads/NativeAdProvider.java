/*
 * Native ad that loads through the PAG SDK and later draws itself into an ItemViewHolder the
 * caller supplies. loadNativeAd starts the request, and NativeAdLoadCallback stores the result in
 * nativeAd. bindNativeView then inflates a PhotoGridBinding and fills the holder's optional icon,
 * title, subtitle, media and button views from the ad data. It puts the binding into the holder's
 * parent and registers the views with the SDK for clicks. Binding before any load has finished
 * just returns false.
 */
package ads;

import app.core2.FontCacheKey;
import app.core2.ItemViewHolder;

import app.events.ListenerBase;

import app.ads.StorageAccessFlow;

import app.ui.binding.PhotoGridBinding;

import ads2.NativeAdHandlerBase;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;

import com.priratec.recovery.valuesper.helper.AppGlobals;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class NativeAdProvider extends NativeAdHandlerBase {
    /**
     * NativeAdLoadCallback sets this on success. While it is null, bindNativeView returns false.
     */
    public PAGNativeAd nativeAd;

    /**
     * Returns true only after the views are placed and registered. Returns false if there is no ad
     * or no ad data, or if any step throws; in that case the holder may be left partly filled.
     */
    @Override
    public final boolean bindNativeView(ItemViewHolder holder) {
        PAGNativeAd ad = nativeAd;
        if (ad != null) {
            PAGNativeAdData nativeAdData = ad.getNativeAdData();
            if (nativeAdData != null) {
                try {
                    // These two lists are the second and third arguments to
                    // registerViewForInteraction below. The icon frame, title, subtitle and media
                    // container go into clickViews, and the button goes into creativeViews.
                    ArrayList<View> clickViews = new ArrayList<>();
                    ArrayList<View> creativeViews = new ArrayList<>();
                    AppGlobals.Companion.getClass();
                    PhotoGridBinding binding = PhotoGridBinding.inflate(LayoutInflater.from(AppGlobals.InstanceHolder.getInstance()
                            .getApplication()));
                    // holder.contentView must not already have a parent, or addView throws and the
                    // method returns false.
                    binding.contentFrame.addView(holder.contentView);
                    binding.logoFrame.addView(nativeAdData.getAdLogoView());
                    ViewGroup iconFrame = holder.frame;
                    // Each holder slot is optional. A null slot is skipped and is not registered
                    // for clicks.
                    if (iconFrame != null) {
                        clickViews.add(iconFrame);
                        String imageUrl = nativeAdData.getIcon().getImageUrl();
                        // The icon image is loaded only when the URL is not empty. Without a URL
                        // the frame is still registered for clicks but stays empty.
                        if (imageUrl != null && imageUrl.length() != 0) {
                            ImageView iconView = new ImageView(AppGlobals.InstanceHolder.getInstance().getApplication());
                            Application application = AppGlobals.InstanceHolder.getInstance().getApplication();
                            com.bumptech.glide.Glide.with(application)
                                    .load(nativeAdData.getIcon().getImageUrl()).into(iconView);
                            // -1 is MATCH_PARENT for both width and height, so the icon fills its
                            // frame.
                            iconFrame.addView(iconView, new FrameLayout.LayoutParams(-1, -1));
                        }
                    }
                    TextView titleView = holder.title;
                    if (titleView != null) {
                        clickViews.add(titleView);
                        titleView.setText(nativeAdData.getTitle());
                    }
                    TextView subtitleView = holder.subtitle;
                    if (subtitleView != null) {
                        clickViews.add(subtitleView);
                        subtitleView.setText(nativeAdData.getDescription());
                    }
                    ViewGroup mediaContainer = holder.container;
                    if (mediaContainer != null) {
                        clickViews.add(mediaContainer);
                        mediaContainer.addView(nativeAdData.getMediaView());
                    }
                    TextView buttonView = holder.caption;
                    if (buttonView != null) {
                        creativeViews.add(buttonView);
                        buttonView.setText(nativeAdData.getButtonText());
                    }
                    ViewGroup parent = holder.parent;
                    // The old children are removed first, so binding the same holder again does
                    // not stack a second ad layout.
                    parent.removeAllViews();
                    parent.addView(binding.root);
                    // The field is read again here, and registration is skipped if it is null at
                    // this point.
                    PAGNativeAd currentAd = nativeAd;
                    if (currentAd != null) {
                        // holder.parent is registered as the ad container, and the fourth argument
                        // is left null. A click calls markReady and a dismissal calls dismiss on
                        // this provider.
                        currentAd.registerViewForInteraction(holder.parent, clickViews, creativeViews, null,
                                new PAGNativeAdInteractionListener() {
                            @Override
                            public final void onAdClicked() {
                                NativeAdProvider.this.markReady();
                            }

                            @Override
                            public final void onAdDismissed() {
                                NativeAdProvider.this.dismiss();
                            }

                            @Override
                            public final void onAdShowed() {
                            }
                        });
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public final void loadNativeAd(Continuation continuation2) {
        notifyClicked();
        StorageAccessFlow.holder2.getClass();
        StorageAccessFlow.InstanceHolder.getInstance().getClass();
        StorageAccessFlow.hasStoragePermission();
        // The continuation must be a CancellableContinuation. NativeAdLoadCallback resumes it with
        // the load result.
        PAGNativeAd.loadAd(this.request.getSlotId(), new PAGNativeRequest(), new NativeAdLoadCallback((kotlinx.coroutines.CancellableContinuation) continuation2, this));
    }

    public NativeAdProvider(FontCacheKey fontCacheKey, ListenerBase listenerBase) {
        super(fontCacheKey, listenerBase);
    }
}
