/*
 * Moves the view model's selected item into the repository's trash directory and then publishes
 * the result. The item is wrapped in a one-element list, which also replaces the contents of
 * pendingGroups. After the suspending move completes, currentFilter receives an AgeFilter built
 * from the trash path and the list size. If no item is selected, it returns at once and changes
 * nothing.
 */
package app.dispatch2;

import java.util.ArrayList;
import java.util.List;

import app.attest.AttestationHelper;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.coroutine.FileRepository;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.filesharing.LanguageItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecentItemsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * key and items keep the trash path and the moved list across the suspension, because locals
     * are lost when invokeSuspend returns COROUTINE_SUSPENDED.
     */
    public String key;
    public List items;
    public int index;
    public final MediaScanViewModel viewModel;

    public RecentItemsLoader(MediaScanViewModel mediaScanViewModel, Continuation continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mediaScanViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (Continuation) new RecentItemsLoader(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RecentItemsLoader recentItemsLoader = (RecentItemsLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return recentItemsLoader.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.index;
        MediaScanViewModel mediaScanViewModel = this.viewModel;
        String str = null;
        List list = null;
        // index 1 means the call is resuming after moveFilesTo. The saved fields are restored
        // first, then throwOnFailure rethrows if the move failed.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            str = this.key;
            list = this.items;
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            LanguageItem languageItem = mediaScanViewModel.selectedItem;
            if (languageItem == null) {
                return Unit.INSTANCE;
            }
            List groups = kotlin.collections.CollectionsKt.listOf(languageItem);
            ArrayList arrayList = mediaScanViewModel.pendingGroups;
            arrayList.clear();
            arrayList.addAll(groups);
            FileRepository fileRepository = mediaScanViewModel.repository;
            String trashDirPath = fileRepository.getTrashDirPath();
            // These are saved before the call because it may suspend and resume in a later
            // invokeSuspend.
            this.items = groups;
            this.key = trashDirPath;
            this.index = 1;
            if (fileRepository.moveFilesTo(trashDirPath, groups, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            // This path is taken when the move finished without suspending, so the values are
            // still held in locals.
            list = groups;
            str = trashDirPath;
        }
        // The size is always 1 because the list is built from a single item, giving for example
        // AgeFilter(trashPath, 1).
        mediaScanViewModel.currentFilter.setValue(new MediaScanViewModel.AgeFilter(str, list.size()));
        return Unit.INSTANCE;
    }
}
