/*
 * Continuation frame for `resolvePickerResult` on `business`. When resumed it stores the result
 * and sets the sign bit of `labelBits`, marking a resume under the Kotlin convention. It then
 * calls that method again with null arguments and itself as the continuation.
 */
package app.ads;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.priratec.recovery.valuesper.helper.ad.AdBusiness", f = "AdBusiness.kt", l={249, 250}, m = "startLoadingNativeAd$mylibrary_release")
public final class StartLoadingNativeAdContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final StorageAccessFlow business;

    public StartLoadingNativeAdContinuation(StorageAccessFlow business, ContinuationImpl completion) {
        super(completion);
        this.business = business;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.labelBits |= Integer.MIN_VALUE;
        // Arguments are null because the resumed call reads its state from this frame.
        return this.business.resolvePickerResult(null, null, this);
    }
}
