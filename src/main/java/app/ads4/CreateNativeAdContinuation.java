/*
 * Holds the suspended state of AdmobFactory.createNativeAd, including its label, last result, and
 * the scope and config kept across the suspension. On resume it calls createNativeAd again.
 */
package app.ads4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.core2.FontCacheKey;
import app.events.SecondaryListener;

@DebugMetadata(c = "com.priratec.recovery.valuesper.helper.ad.platform.admob.AdmobFactory", f = "AdmobFactory.kt", l = {52}, m = "createNativeAd")
public final class CreateNativeAdContinuation extends ContinuationImpl {
    public int label;
    public final AdmobFactory factory;
    public Object result;
    public FontCacheKey scope;
    public SecondaryListener config;

    public CreateNativeAdContinuation(AdmobFactory admobFactory, ContinuationImpl continuationImplBase) {
        super(continuationImplBase);
        this.factory = admobFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as a resumption rather than a new call. That is why both
        // arguments can be passed as null: the state comes from this object.
        this.label |= Integer.MIN_VALUE;
        return this.factory.createNativeAd(null, null, this);
    }
}
