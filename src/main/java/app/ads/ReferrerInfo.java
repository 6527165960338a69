/*
 * Keeps the banner load's resume value and state label. invokeSuspend hands both back by calling
 * resolveDialogResult on the same manager with this object.
 */
package app.ads;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The state of a banner unit's load (StorageAccessFlow.resolveDialogResult) between its suspensions. */
public final class ReferrerInfo extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final StorageAccessFlow business;

    public ReferrerInfo(StorageAccessFlow business, ContinuationImpl completion) {
        super(completion);
        this.business = business;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Setting the sign bit marks a resumption, which is why a null source and listener can be
        // passed.
        this.labelBits |= Integer.MIN_VALUE;
        return this.business.resolveDialogResult(null, null, this);
    }
}
