package app.ads;

import app.coroutines2.ContinuationImplBase;
import app.coroutines2.CoroutineDebugInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@CoroutineDebugInfo(c = "com.priratec.recovery.valuesper.helper.ad.AdBusiness", f = "AdBusiness.kt", l={242, 243}, m = "startLoadingApiAd$mylibrary_release")
public final class StartLoadingApiAdContinuation extends ContinuationImplBase {
    public Object result;
    public int label;
    public final StorageAccessFlow business;

    public StartLoadingApiAdContinuation(StorageAccessFlow business, ContinuationImplBase completion) {
        super(completion);
        this.business = business;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.business.resolveHandlerResult(null, null, this);
    }
}
