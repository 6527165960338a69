/*
 * Holds the suspended state of AdmobFactory.createBannerAd: its label, the last result, and the
 * scope and config kept across the suspension. When resumed it re-enters createBannerAd.
 */
package app.ads4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.core2.FontCacheKey;
import app.events.BannerListener;

@DebugMetadata(c = "com.priratec.recovery.valuesper.helper.ad.platform.admob.AdmobFactory", f = "AdmobFactory.kt", l = {59}, m = "createBannerAd")
public final class CreateBannerAdContinuation extends ContinuationImpl {
    public int label;
    public final AdmobFactory factory;
    public Object result;
    public FontCacheKey scope;
    public BannerListener config;

    public CreateBannerAdContinuation(AdmobFactory admobFactory, ContinuationImpl continuationImplBase) {
        super(continuationImplBase);
        this.factory = admobFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as a resumption, so createBannerAd can tell it
        // from a fresh call. Both arguments are passed as null because the resumed call works from
        // the state held here.
        this.label |= Integer.MIN_VALUE;
        return this.factory.createBannerAd(null, null, this);
    }
}
