/*
 * Runs a three-step suspendable sequence for a FilterViewModel. It removes the given pairs through
 * the view model's FileRepository, inserts them again on the IO dispatcher through an
 * InsertFilesBlock, reloads the view model's items, and then re-applies the one filter that
 * loadState selects. invokeSuspend is a state machine that keeps its resume point in label, and
 * label is advanced before each suspending call. create builds a fresh instance bound to the same
 * view model and list, and invoke runs that instance from the start with a Unit input.
 */
package app.callbacks;

import app.attest.AttestationHelper;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import app.coroutine.FileRepository;
import files.InsertFilesBlock;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The same list instance is handed to removeFiles and to InsertFilesBlock, so both steps see
     * identical contents.
     */
    public final ArrayList pairs;
    public final FilterViewModel viewModel;
    /**
     * Resume point from 0 to 3; any other value makes invokeSuspend throw IllegalStateException.
     */
    public int label;

    public FilterLoadContinuation(FilterViewModel filterViewModel, ArrayList arrayList, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = filterViewModel;
        this.pairs = arrayList;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation) new FilterLoadContinuation(this.viewModel, this.pairs, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts mean a caller passing anything other than a CoroutineScope and a Continuation
        // gets a ClassCastException; the new instance always starts at label 0.
        return ((FilterLoadContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // States: 0 start, 1 after removing files, 2 after inserting files, 3 after reloading items.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Each suspending call's return is compared with this marker by identity; a match means
        // that step suspended, so the marker is returned and the method is re-entered later with
        // label already advanced.
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        FileRepository fileRepository = this.viewModel.repository;
        itemsLoaded:
        {
            filesInserted:
            {
                // The labeled blocks let a resumed call skip finished steps: case 1 falls through
                // to the insert, case 2 breaks out of filesInserted to the reload, and case 3
                // breaks out of itemsLoaded to the filter switch.
                switch (this.label) {
                    case 0:
                        // Rethrows if the incoming result carries an exception, so a failed step
                        // ends the sequence before any later step runs.
                        ResultKt.throwOnFailure(obj);
                        this.label = 1;
                        if (fileRepository.removeFiles(this.pairs, this) == suspended) {
                            return suspended;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(obj);
                        break;
                    case 2:
                        ResultKt.throwOnFailure(obj);
                        break filesInserted;
                    case 3:
                        ResultKt.throwOnFailure(obj);
                        break itemsLoaded;
                    default:
                        throw new IllegalStateException(AttestationHelper.decode(""));
                }
                this.label = 2;
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                obj = BuildersKt.withContext(Dispatchers.getIO(), new InsertFilesBlock(this.pairs, fileRepository, null), this);
                // A non-suspended result is replaced by Unit, because only the comparison with the
                // suspension marker matters here.
                if (obj != suspended) {
                    obj = Unit.INSTANCE;
                }
                if (obj == suspended) {
                    return suspended;
                }
            }
            this.label = 3;
            if (this.viewModel.loadItems(this) == suspended) {
                return suspended;
            }
        }
        // The ordinal picks one filter, for example ordinal 2 calls applyCategoryFilter; an
        // ordinal above 3 applies none, and Unit is still returned.
        switch (this.viewModel.loadState.ordinal()) {
            case 0:
                this.viewModel.applyStatusFilter();
                break;
            case 1:
                this.viewModel.applyLevelFilter();
                break;
            case 2:
                this.viewModel.applyCategoryFilter();
                break;
            case 3:
                this.viewModel.applyTagFilter();
                break;
        }
        return Unit.INSTANCE;
    }
}
