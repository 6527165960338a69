/*
 * Bundles a receiver and one argument for a later call, with L picking one of nine branches. Most
 * branches cast both Objects and forward to a static method of an unrelated class. Two are written
 * out. One removes a splash overlay from an activity's window. The other decides whether a splash
 * ad counts as shown and, once it does, records the shown group and fires every impression
 * notification in turn.
 */
package com.adjust.sdk;

import BitHashUtil.ImageAdController;
import BitHashUtil.ImageAdListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.impl.q3;
import com.applovin.impl.r2;
import com.applovin.impl.sdk.o;
import com.applovin.sdk.AppLovinAd;
import com.appsflyer.internal.AFj1ySDK;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mbridge.msdk.config.dynamic.utils.image.b;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.InnerSplashMgr;
import com.tp.adx.sdk.bean.TPNativeInfo;
import com.tp.common.InnerImpressionUtils;
import com.tp.vast.VastManager;

import splashview.SplashViewHolder;
import vastconfig.VastConfigManager;
import vasttracking.VastTrackerHelper;

import java.util.ArrayList;
import java.util.Iterator;

public final class sWcvlVj0kSmfv_2 implements Runnable {
    public final int L;
    public final Object iO7YrbIOSe3B;
    public final Object SHy3j4G1so1YPIZwv;

    /**
     * Both Objects are cast only in run, so pairing L with the right real types is the caller's
     * duty; a mismatch throws ClassCastException at that point.
     */
    public sWcvlVj0kSmfv_2(int i, Object target, Object argument) {
        this.L = i;
        this.iO7YrbIOSe3B = target;
        this.SHy3j4G1so1YPIZwv = argument;
    }

    @Override
    public final void run() {
        switch (this.L) {
            case 0:
                ActivityHandler.kdA1R((ActivityHandler) this.iO7YrbIOSe3B, (AdjustConfig) this.SHy3j4G1so1YPIZwv);
                return;
            case 1:
                q3.L((q3) this.iO7YrbIOSe3B, (Context) this.SHy3j4G1so1YPIZwv);
                return;
            case 2:
                r2.he41V68FLB4ICETsPDPS((r2) this.iO7YrbIOSe3B, (AppLovinAd) this.SHy3j4G1so1YPIZwv);
                return;
            case 3:
                o.AWoM((o) this.iO7YrbIOSe3B, (Long) this.SHy3j4G1so1YPIZwv);
                return;
            case 4:
                AFj1ySDK.L((AFj1ySDK) this.iO7YrbIOSe3B, (Context) this.SHy3j4G1so1YPIZwv);
                return;
            case 5:
                FirebaseMessaging.gMAa((FirebaseMessaging) this.iO7YrbIOSe3B, (TaskCompletionSource) this.SHy3j4G1so1YPIZwv);
                return;
            case 6:
                b.he41V68FLB4ICETsPDPS((Bitmap) this.iO7YrbIOSe3B, (ImageView) this.SHy3j4G1so1YPIZwv);
                return;
            case 7:
                SplashViewHolder splashViewHolder = (SplashViewHolder) this.iO7YrbIOSe3B;
                // There is nothing to do once the overlay is gone; clearing the field below makes
                // repeat runs no-ops.
                if (splashViewHolder.overlayView != null) {
                    Activity activity = (Activity) this.SHy3j4G1so1YPIZwv;
                    // A null activity leaves the overlay attached and the field set, so a later
                    // run with an activity can still remove it.
                    if (activity != null) {
                        ViewGroup layout = (ViewGroup) activity.getWindow().getDecorView();
                        layout.removeView(splashViewHolder.overlayView);
                        splashViewHolder.overlayView = null;
                        return;
                    }
                    return;
                }
                return;
            // Any L above 7 lands here; the receiver is the splash manager and the argument is the
            // container ViewGroup.
            default:
                InnerSplashMgr splashMgr = (InnerSplashMgr) this.iO7YrbIOSe3B;
                TPNativeInfo nativeInfo = splashMgr.q;
                TPNativeInfo.Asset.Img imageSmall = null;
                // Prefer the image asset with id 201, fall back to id 203
                if (nativeInfo != null) {
                    ArrayList<TPNativeInfo.Asset> assets = nativeInfo.getAssets();
                    Iterator<TPNativeInfo.Asset> iterator = assets.iterator();
                    while (iterator.hasNext()) {
                        TPNativeInfo.Asset asset = iterator.next();
                        if (201 == asset.getId() && asset.getImg() != null) {
                            imageSmall = asset.getImg();
                            break;
                        }
                    }
                    // The second scan runs only when no usable 201 image was found, so a 201 image
                    // always wins even if a 203 appears earlier in the list.
                    if (imageSmall == null) {
                        Iterator<TPNativeInfo.Asset> iterator2 = assets.iterator();
                        while (iterator2.hasNext()) {
                            TPNativeInfo.Asset asset2 = iterator2.next();
                            if (203 == asset2.getId() && asset2.getImg() != null) {
                                imageSmall = asset2.getImg();
                                break;
                            }
                        }
                    }
                }
                boolean needViewVisible = InnerImpressionUtils.needViewVisible(splashMgr.m);
                ViewGroup group = (ViewGroup) this.SHy3j4G1so1YPIZwv;
                // Without an image, the cover check gets width and height 0. The explicit View
                // cast selects the a(View) overload, which returns a boolean. A failed visibility
                // check or a covered group hands off to a(ViewGroup) without counting.
                if ((needViewVisible && !splashMgr.a((View) group)) || InnerImpressionUtils.isCover(group, splashMgr.m, imageSmall == null ? 0 : imageSmall.getW(), imageSmall == null ? 0 : imageSmall.getH())) {
                    splashMgr.a(group);
                    return;
                }
                // Only passes that cleared the checks above are counted. Example: with a valid
                // count of 3 and C at 0, the first two passes return early and the third goes on
                // to report.
                int count = splashMgr.C + 1;
                splashMgr.C = count;
                if (count < InnerImpressionUtils.getValidCount(splashMgr.m)) {
                    splashMgr.a(group);
                    return;
                }
                // Records the group the impression was counted on before any notification runs.
                splashMgr.B = group;
                ImageAdListener imageAdListener = splashMgr.k;
                if (imageAdListener != null) {
                    // Exceptions from the listener wrapper are swallowed, so they cannot stop the
                    // reporting steps that follow.
                    try {
                        ImageAdController controller = ImageAdController.create(imageAdListener);
                        controller.notifyLoaded();
                        controller.notifyImpression();
                    } catch (Exception e) {
                    }
                }
                if (splashMgr.n != null) {
                    splashMgr.n.sendShowEndAd(1);
                }
                // The returned instance is ignored; reportImpression is called statically.
                VastConfigManager.getInstance();
                VastConfigManager.reportImpression(splashMgr.d());
                VastTrackerHelper.trackImpression(splashMgr.o, splashMgr.n, VastManager.getVastNetworkMediaUrl(splashMgr.d()));
                // The inner ad listener is told last, after tracking.
                TPInnerAdListener tPInnerAdListener = splashMgr.e;
                if (tPInnerAdListener != null) {
                    tPInnerAdListener.onAdImpression();
                    return;
                }
                return;
        }
    }
}
