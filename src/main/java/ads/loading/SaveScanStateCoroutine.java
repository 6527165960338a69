package ads.loading;

import com.priratec.recovery.valuesper.common.AppPreferences;

import java.util.List;

import app.attest.AttestationHelper;
import app.coroutines.CoroutineSingletons;
import app.coroutines2.ContinuationBase;
import concurrency.CoroutineBuilders;
import concurrency.CoroutineScope;
import concurrency.DispatcherProvider;
import continuations.Continuation2;
import core.ResultKt;
import delegates.PropertyRef;
import dispatchers.ContextHolder;
import dispatchers.DispatcherType;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import scanner.ComputeSizeCoroutine;
import scanner.Repository;
import selection.SelectedItem;

public final class SaveScanStateCoroutine extends ContinuationBase implements Function2 {

    public long totalSize;
    // Suspension state: 0 = start, 1 = resumed after the size computation.
    public int label;
    public final boolean $removeScan;
    public final ScanViewModel this$0;

    public SaveScanStateCoroutine(final ScanViewModel viewModel, final Continuation2 super_continuation, final boolean removeScan) {
        this.$removeScan = removeScan;
        this.this$0 = viewModel;
        super(2, super_continuation);
    }

    @Override
    public final Continuation2<Unit> create(final Object value, final Continuation2<?> $completion) {
        final boolean removeScan = this.$removeScan;
        return (Continuation2<Unit>) (Continuation2) new SaveScanStateCoroutine(this.this$0, $completion, removeScan);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((SaveScanStateCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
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
                final Iterable iterable = (Iterable)CollectionsKt.jEH8P(this$0.checkedItems);
                for (final SelectedItem selectedItem : (Iterable<SelectedItem>)iterable) {
                    totalSize += selectedItem.file.size;
                }
                final List items = CollectionsKt.y8H7i(iterable);
                this.totalSize = totalSize;
                this.label = 1;
                final Repository host = this$0.host;
                final ContextHolder contextHolder = DispatcherProvider.defaultContext;
                final Object withContext = CoroutineBuilders.withContext(DispatcherType.IO, new ComputeSizeCoroutine(items, host, null), this);
                if (withContext == suspended) {
                    return suspended;
                }
                break;
            }
        }
        final long currentTimeMillis = System.currentTimeMillis();
        final AppPreferences preferences = this$0.preferences;
        final PropertyRef<Object> propertyRef = AppPreferences.propertyDelegates[44];
        final Long now = currentTimeMillis;
        AppPreferences.intValueL.setValue(preferences, propertyRef, now);
        final AppPreferences preferences2 = this$0.preferences;
        AppPreferences.intValueM.setValue(preferences2, AppPreferences.propertyDelegates[46], currentTimeMillis);
        this$0.countState.setValue(new Long(totalSize));
        this$0.scanFinished.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
