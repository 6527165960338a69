/*
 * Suspending body that checks whether expandedGroups holds as many entries as there are cache
 * event kinds. If the counts differ, it shows a short toast with string k2 on the given activity.
 * Otherwise it sets navigationState to TimerState.Idle. It has no suspending call, so it completes
 * within a single invokeSuspend call.
 */
package ads.loading;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.priratec.recovery.valuesper.R;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.cache.model.CacheEventKind;

public final class ValidateSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FragmentActivity $activity;
    public final ScanViewModel this$0;

    public ValidateSelectionCoroutine(final ScanViewModel viewModel, final FragmentActivity activity, final Continuation super_continuation) {
        super(2, super_continuation);
        this.this$0 = viewModel;
        this.$activity = activity;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> $completion) {
        // Each launch gets a fresh instance bound to the same view model and activity.
        return (Continuation<Unit>) (Continuation) new ValidateSelectionCoroutine(this.this$0, this.$activity, $completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((ValidateSelectionCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object path) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was started with a failed result, before any check runs.
        ResultKt.throwOnFailure(path);
        final ScanViewModel this$0 = this.this$0;
        // Only the sizes are compared, not the contents. For example, with 4 kinds and 3 expanded
        // groups the toast appears, and with 4 entries of any kind navigation goes ahead.
        if (this$0.expandedGroups.size() != CacheEventKind.all.size()) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.$activity, R.string.k2, 0).show();
        }
        else {
            this$0.navigationState.setValue(TimerState.Idle.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
