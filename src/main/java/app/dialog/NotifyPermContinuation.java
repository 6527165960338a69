/*
 * Saves the state of NotifyPermGuide.waitAndFinish across a suspension. On resume, invokeSuspend
 * stores the value in result, flags label and re-enters waitAndFinish with the same guide and this
 * continuation.
 */
package app.dialog;

import com.priratec.recovery.valuesper.ui.notifyPerm.NotifyPermGuide;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NotifyPermContinuation extends ContinuationImpl {
    public int label;
    public final NotifyPermGuide owner;
    public Object result;

    public NotifyPermContinuation(NotifyPermGuide notifyPermGuide, ContinuationImpl continuationImplBase) {
        super(continuationImplBase);
        this.owner = notifyPermGuide;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // The returned value is passed straight up, so a further suspension is reported to the
        // caller unchanged.
        return NotifyPermGuide.waitAndFinish(this.owner, this);
    }
}
