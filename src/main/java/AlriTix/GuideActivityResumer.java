/*
 * Keeps the suspended state of GuideActivity.awaitLoading between resumptions: the fields hold
 * that function's saved values, and invokeSuspend stores the incoming result and re-enters
 * awaitLoading with this same continuation.
 */
package AlriTix;

import com.priratec.recovery.valuesper.ui.guide.GuideActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GuideActivityResumer extends ContinuationImpl {
    public long startTime;
    public Function0 action;
    public long endTime;
    public int label;
    public Function0 onFinish;
    public Object result;
    public final GuideActivity activity;

    public GuideActivityResumer(GuideActivity guideActivity, ContinuationImpl continuationImplBase) {
        super(continuationImplBase);
        this.activity = guideActivity;
    }

    @Override // app.coroutines2.ContinuationImplBase
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit is set before re-entering, so the label carries a resume marker alongside
        // the saved state number.
        this.label |= Integer.MIN_VALUE;
        return GuideActivity.awaitLoading(this.activity, null, null, this);
    }
}
