/*
 * Implements several callback interfaces on one object. Each method casts target to the type it
 * expects and forwards to a static helper or field. Only apply looks at kind; every other method
 * ignores it. An instance therefore works only through the interfaces whose expected target type
 * matches what it was built with.
 */
package app.detail;

import android.graphics.ColorSpace;
import android.view.View;

import com.applovin.impl.h6;
import com.applovin.impl.m5;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.t2;
import com.applovin.impl.x4;
import com.appsflyer.internal.AFa1ySDK;
import com.appsflyer.internal.AFd1xSDK;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.mbridge.msdk.config.activity.backdispatcher.b;
import com.mbridge.msdk.config.component.vc.VCCpt;
import com.tradplus.ads.base.common.TPDataCenter;
import com.tradplus.ads.base.common.TPDataManager;

import app.accessibility.ViewCommand;
import app.notify.util.Mapper;
import app.ads4.NativeAdRenderer;
import app.values.ValueRange;

public final class ListenerAdapter implements x4.b, Mapper, AFd1xSDK.AFa1vSDK, ViewCommand, b, TPDataCenter.OnTPNetworkTypeListener, NativeAd.OnNativeAdLoadedListener, ValueRange {
    public final int kind;
    public final Object target;

    public ListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the value through the target RGB color space's EOTF, which maps an encoded component to
     * its linear value.
     */
    @Override
    public double applyAsDouble(double d) {
        return ((ColorSpace.Rgb) (ColorSpace) target).getEotf().applyAsDouble(d);
    }

    @Override
    public void a() {
        VCCpt.L((VCCpt) target);
    }

    @Override
    public Object apply(Object o) {
        // Kind 2 forwards to com.applovin.impl.sdk.ad.b; any other kind expects an
        // AppLovinNativeAdImpl target.
        switch (kind) {
            case 2:
                return com.applovin.impl.sdk.ad.b.Hi((com.applovin.impl.sdk.ad.b) target, (m5) o);
            default:
                return AppLovinNativeAdImpl.ZRwg00oqSMjpTiq((AppLovinNativeAdImpl) target, (m5) o);
        }
    }

    @Override
    public void onConfigurationChanged(boolean z) {
        AFa1ySDK.PADbsg0Pbi6ss0g((AFa1ySDK) target, z);
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdRenderer owner;
        // The paid-event listener is attached before the ad is stored on the renderer, so it is in
        // place by the time the renderer can use the ad.
        nativeAd.setOnPaidEventListener(new com.applovin.impl.ADPZMsL1yqnQfSJzut_2(owner = (NativeAdRenderer) target, nativeAd));
        owner.nativeAd = nativeAd;
    }

    @Override
    public void onResult(int i) {
        TPDataManager.L((TPDataManager) target, i);
    }

    @Override
    public boolean perform(View view, ViewCommand.CommandArguments f) {
        return BottomSheetDragHandleView.Hi((BottomSheetDragHandleView) target, view, f);
    }

    @Override
    public void a(boolean z, Object t, Object obj) {
        // The untyped parameters are cast to t2 and Exception before forwarding; a wrong runtime
        // type throws ClassCastException here.
        t2 t2Var = (t2) t;
        Exception exc = (Exception) obj;
        h6.AWoM((h6) target, z, t2Var, exc);
    }
}
