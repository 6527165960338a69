package calsaRel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Continuation state for StorageHelper.waitUntil.
public final class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Function0 condition;

    public long startTime;
    public long elapsedTime;

    public int label;

    public Function1 callback;

    public Object result;

    public final StorageHelper storageHelper;

    public ContinuationImpl(StorageHelper storageHelper, Continuation continuationImplBase) {
        super(continuationImplBase);
        this.storageHelper = storageHelper;
    }

    @Override // app.coroutines2.ContinuationImplBase
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.storageHelper.waitUntil(null, null, this);
    }
}
