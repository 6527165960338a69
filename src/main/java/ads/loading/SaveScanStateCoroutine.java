package ads.loading;

import com.priratec.recovery.valuesper.common.AppPreferences;

import java.util.List;

import app.attest.AttestationHelper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import scanner.ComputeSizeCoroutine;
import scanner.Repository;
import selection.SelectedItem;

public final class SaveScanStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public long totalSize;
    // Suspension state: 0 = start, 1 = resumed after the size computation.
    public int label;
    public final boolean $removeScan;
    public final ScanViewModel this$0;

    public SaveScanStateCoroutine(final ScanViewModel viewModel, final Continuation super_continuation, final boolean removeScan) {
        super(2, super_continuation);
        this.$removeScan = removeScan;
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> $completion) {
        final boolean removeScan = this.$removeScan;
        return (Continuation<Unit>) (Continuation) new SaveScanStateCoroutine(this.this$0, $completion, removeScan);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((SaveScanStateCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int i = this.label;
        final ScanViewModel this$0 = this.this$0;
        long totalSize = 0L;
        switch (i) {
            default: {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            case 1: {
                totalSize = this.totalSize;
                ResultKt.throwOnFailure(o);
                break;
            }
            case 0: {
                ResultKt.throwOnFailure(o);
                if (this.$removeScan) {
                    this$0.countState.setValue(new Long(0L));
                    this$0.navigationState.setValue(new TimerState.Delayed(0L));
                    return Unit.INSTANCE;
                }
                final Iterable iterable = (Iterable)CollectionsKt.toSet(this$0.checkedItems);
                for (final SelectedItem selectedItem : (Iterable<SelectedItem>)iterable) {
                    totalSize += selectedItem.file.size;
                }
                final List items = CollectionsKt.toList(iterable);
                this.totalSize = totalSize;
                this.label = 1;
                final Repository host = this$0.host;
                final CoroutineDispatcher contextHolder = Dispatchers.getDefault();
                final Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new ComputeSizeCoroutine(items, host, null), this);
                if (withContext == suspended) {
                    return suspended;
                }
                break;
            }
        }
        final long currentTimeMillis = System.currentTimeMillis();
        final AppPreferences preferences = this$0.preferences;
        final KProperty<Object> propertyRef = AppPreferences.propertyDelegates[44];
        final Long now = currentTimeMillis;
        AppPreferences.intValueL.setValue(preferences, propertyRef, now);
        final AppPreferences preferences2 = this$0.preferences;
        AppPreferences.intValueM.setValue(preferences2, AppPreferences.propertyDelegates[46], currentTimeMillis);
        this$0.countState.setValue(new Long(totalSize));
        this$0.scanFinished.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
