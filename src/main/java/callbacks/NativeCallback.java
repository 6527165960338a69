package callbacks;

import app.ads4.NativeAdRenderer;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * AdMob's native-ad listener for a NativeAdRenderer (the app branch of the merged
 * app/detail/ListenerAdapter, kind 9): the loaded ad reports its paid events and is kept by the
 * renderer.
 */
public final class NativeCallback implements NativeAd.OnNativeAdLoadedListener {
    public final Object target;
    public final int kind;

    public NativeCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdRenderer owner;
        nativeAd.setOnPaidEventListener(new com.applovin.impl.ADPZMsL1yqnQfSJzut_2(owner = (NativeAdRenderer) target, nativeAd));
        owner.nativeAd = nativeAd;
    }
}
