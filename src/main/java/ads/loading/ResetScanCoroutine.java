/*
 * Coroutine that resets the scan view model and then runs a fresh ScanTask on the IO dispatcher.
 * Step 0 clears the selection and group sets, stores includeRoot, resets the paused and autoScan
 * flags and zeroes the byte, count, ready and title states, then rebuilds the items before
 * scanning begins. Three callbacks built from the view model are handed to the task, and the
 * coroutine resumes at label 1 once withContext finishes.
 */
package ads.loading;

import app.cache.MediaFileScanner;
import app.attest.AttestationHelper;
import app.photo.flow.ResultCallback;
import app.recovery.files.PackageCallback;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import scanner.ScanTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
  public int label;
  public final ScanViewModel viewModel;
  public final boolean includeRoot;

  public ResetScanCoroutine(final ScanViewModel scanViewModel, final Continuation continuation, final boolean z) {
    super(2, continuation);
    this.viewModel = scanViewModel;
    this.includeRoot = z;
  }

  @Override
  public final Continuation<Unit> create(final Object obj, final Continuation<?> continuation) {
    // A new instance is needed per run because label records progress; includeRoot and the view
    // model carry over.
    return (Continuation<Unit>) (Continuation) new ResetScanCoroutine(this.viewModel, (Continuation)continuation, this.includeRoot);
  }

  @Override
  public final Object invoke(final Object obj, final Object obj2) {
    return ((ResetScanCoroutine) (Object) this.create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
    Unit unit = null;
    // Any label other than 0 or 1 is a state this machine never sets, so it throws.
    switch (this.label) {
      default: {
        throw new IllegalStateException(AttestationHelper.decode(""));
      }
      case 1: {
        ResultKt.throwOnFailure(o);
        break;
      }
      case 0: {
        ResultKt.throwOnFailure(o);
        final ScanViewModel scanViewModel = this.viewModel;
        scanViewModel.selectedItems.clear();
        scanViewModel.checkedItems.clear();
        scanViewModel.expandedGroups.clear();
        scanViewModel.collapsedGroups.clear();
        scanViewModel.includeRoot = this.includeRoot;
        scanViewModel.autoScan = false;
        scanViewModel.paused = false;
        scanViewModel.scannedBytesState.setValue(0L);
        scanViewModel.countState.setValue(0L);
        scanViewModel.readyState.setValue(Boolean.FALSE);
        scanViewModel.titleState.setValue("");
        // Rebuilding after the clears means the list reflects the emptied selections before any
        // results arrive.
        scanViewModel.rebuildItems();
        final PackageCallback packageCallback = new PackageCallback(scanViewModel, 5);
        final ResultCallback resultCallback = new ResultCallback(scanViewModel, 5);
        final CategoryScanned uiActionHandler = new CategoryScanned(scanViewModel, 8);
        // Label is set to 1 before withContext, so a suspended call resumes into case 1, which
        // only rethrows a failure.
        this.label = 1;
        final MediaFileScanner host = scanViewModel.host;
        final CoroutineDispatcher dispatcherType = Dispatchers.getDefault();
        final Object result = BuildersKt.withContext(Dispatchers.getIO(),
            new ScanTask(this.includeRoot, host, resultCallback, packageCallback, uiActionHandler, null), this);
        // If withContext suspended, the marker goes back to the caller; otherwise the task has
        // already finished and the body falls through to return Unit.
        if ((result != coroutine_SUSPENDED ? Unit.INSTANCE : result) == coroutine_SUSPENDED) {
          return coroutine_SUSPENDED;
        }
        break;
      }
    }
    unit = Unit.INSTANCE;
    return unit;
  }
}
