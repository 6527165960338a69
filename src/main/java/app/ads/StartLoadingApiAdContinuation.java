/*
 * Continuation frame for `resolveHandlerResult` on `business`. It stores the resumed result and
 * sets the sign bit of `labelBits`, which under the Kotlin convention marks a resume. It then
 * calls that method again with null arguments and itself as the continuation.
 */
package app.ads;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.priratec.recovery.valuesper.helper.ad.AdBusiness", f = "AdBusiness.kt", l={242, 243}, m = "startLoadingApiAd$mylibrary_release")
public final class StartLoadingApiAdContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final StorageAccessFlow business;

    public StartLoadingApiAdContinuation(StorageAccessFlow business, ContinuationImpl completion) {
        super(completion);
        this.business = business;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.labelBits |= Integer.MIN_VALUE;
        // Arguments are null because the resumed call reads its state from this frame.
        return this.business.resolveHandlerResult(null, null, this);
    }
}
