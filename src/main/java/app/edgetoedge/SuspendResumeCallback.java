package app.edgetoedge;

import async.PendingContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import outcome.AdResultHolder;

public final class SuspendResumeCallback implements Function1 {
    public final ReferrerInfo owner;
    public final PendingContinuation continuation;

    public SuspendResumeCallback(ReferrerInfo owner, PendingContinuation continuation) {
        this.owner = owner;
        this.continuation = continuation;
    }

    /// 接受的是 Object 类型，注意注意
    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        this.owner.pendingJob = null;
        PendingContinuation pending = this.continuation;
        AdResultHolder.ResultCompanion companion = AdResultHolder.Companion;
        pending.resumeWith(value);
        return Unit.INSTANCE;
    }
}
