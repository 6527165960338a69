/*
 * Resumes a suspended continuation with a Boolean delivered through a callback, after clearing the
 * owner's pending job.
 */
package app.edgetoedge;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.Result;

public final class SuspendResumeCallback implements Function1 {
    public final ReferrerInfo owner;
    public final Continuation continuation;

    public SuspendResumeCallback(ReferrerInfo owner, Continuation continuation) {
        this.owner = owner;
        this.continuation = continuation;
    }

    /// 接受的是 Object 类型，注意注意
    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        // Cleared before resuming so the owner no longer sees a job pending once the waiting code
        // continues.
        this.owner.pendingJob = null;
        Continuation pending = this.continuation;
        Result.Companion companion = Result.Companion;
        pending.resumeWith(value);
        return Unit.INSTANCE;
    }
}
