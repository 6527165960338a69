package app.ads4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.core2.FontCacheKey;
import app.events.ActionDispatcher;

@DebugMetadata(c = "com.priratec.recovery.valuesper.helper.ad.platform.admob.AdmobFactory", f = "AdmobFactory.kt", l = {45}, m = "createApiAd")
public final class CreateApiAdContinuation extends ContinuationImpl {
    public int label;
    public final AdmobFactory factory;
    public Object result;
    public FontCacheKey scope;
    public ActionDispatcher config;

    public CreateApiAdContinuation(AdmobFactory admobFactory, ContinuationImpl continuationImplBase) {
        super(continuationImplBase);
        this.factory = admobFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.factory.createApiAd(null, null, this);
    }
}
