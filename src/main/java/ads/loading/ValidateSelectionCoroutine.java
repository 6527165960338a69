package ads.loading;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.priratec.recovery.valuesper.R;

import app.coroutines.CoroutineSingletons;
import app.coroutines2.ContinuationBase;
import concurrency.CoroutineScope;
import continuations.Continuation2;
import core.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import selection.SelectionStore;

public final class ValidateSelectionCoroutine extends ContinuationBase implements Function2 {

    public final FragmentActivity $activity;
    public final ScanViewModel this$0;

    public ValidateSelectionCoroutine(final ScanViewModel viewModel, final FragmentActivity activity, final Continuation2 super_continuation) {
        this.this$0 = viewModel;
        this.$activity = activity;
        super(2, super_continuation);
    }

    @Override
    public final Continuation2<Unit> create(final Object value, final Continuation2<?> $completion) {
        return (Continuation2<Unit>) (Continuation2) new ValidateSelectionCoroutine(this.this$0, this.$activity, $completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((ValidateSelectionCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object path) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(path);
        final ScanViewModel this$0 = this.this$0;
        if (this$0.expandedGroups.size() != SelectionStore.all.size()) {
            Toast.makeText(this.$activity, R.string.k2, 0).show();
        }
        else {
            this$0.navigationState.setValue(TimerState.Idle.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
