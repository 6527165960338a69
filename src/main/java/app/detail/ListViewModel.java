/*
 * Holds the state behind a list screen: media groups loaded from the repository, the filter
 * applied to them, the current mode, and LiveData for dialog results and loaded options. loadItems
 * maps the mode to a GroupQuery, stores the loaded groups in items and passes a mode-specific
 * filter to applyFilter, which publishes the groups that survive to filteredState. reloadForMode,
 * loadItems with an activity, and initializeScan each launch a coroutine in viewModelScope, so
 * these coroutines are cancelled when the view model is cleared. The coroutine classes write back
 * into this object's public fields and LiveData directly.
 */
package app.detail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.recovery.list.SelectablePhotoAdapter;
import app.attest.AttestationHelper;
import sdk.config.AnalyticsTracker;
import sdk.config.DialogResult;
import sdk.config.DialogState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.coroutine.FileRepository;
import app.filter.EnumNameMatcher;
import app.filter.Filter;
import app.filter.HourRangeFilter;
import app.filter.IntRangeFilter;
import app.filter.RecentMonthsFilter;
import app.home.LanguageMode;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import media.GroupQuery;
import app.filesharing.LanguageItem;
import app.filesharing.MediaGroup;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import states.IdleResult;
import app.selection.SelectionMode;
import CaldeRel.SelectionTracker;

/**
 * View model that loads media groups for a mode, filters them and holds the dialog and option state.
 */
public final class ListViewModel extends ViewModel {

    @NotNull
    public final FileRepository repository;
    @NotNull
    public final AnalyticsTracker settings;
    @NotNull
    public final DialogState resources;

    /**
     * modeState, sortState and resultState start as IdleResult, so observers get a defined value
     * before any dialog has run.
     */
    @NotNull
    public final MutableLiveData<DialogResult> modeState = new MutableLiveData<>(new IdleResult());
    /**
     * Pairs the dialog result with the log lines ShowDialogSuspend tracked; the initial pair has a
     * null list.
     */
    @NotNull
    public final MutableLiveData<Pair<DialogResult, List<String>>> resultState =
            new MutableLiveData<>(new Pair<>(new IdleResult(), null));
    @NotNull
    public final MutableLiveData<DialogResult> sortState = new MutableLiveData<>(new IdleResult());
    /**
     * Starts as the empty list and is replaced by FilterOptionsSuspend with the repository's
     * distinct files for a mode.
     */
    @NotNull
    public final MutableLiveData<List<LanguageItem>> optionsState =
            new MutableLiveData<>((List) EmptyList.INSTANCE);
    /**
     * Has no value until applyFilter first runs; after that it holds a list, empty when no groups
     * are loaded.
     */
    @NotNull
    public final MutableLiveData<List<MediaGroup>> filteredState = new MutableLiveData<>();

    /**
     * Each Flow field is the same object as its matching State field, not a copy, so a write
     * through either is seen by observers of both.
     */
    @NotNull
    public final MutableLiveData modeFlow = modeState;
    @NotNull
    public final MutableLiveData sortFlow = sortState;

    @NotNull
    public final MutableLiveData resultFlow = resultState;
    @NotNull
    public final MutableLiveData optionsFlow = optionsState;
    @NotNull
    public final MutableLiveData filteredFlow = filteredState;

    @NotNull
    public final SelectionTracker<LanguageItem> eventChannel =
            new SelectionTracker<>(new app.selection.SelectionCapacity(2), SelectionMode.MULTIPLE);

    /**
     * Unfiltered groups from the last loadItems; applyFilter works from this list each time, so
     * switching filters never loses items that an earlier filter dropped.
     */
    @Nullable
    public List<MediaGroup> items;
    @Nullable
    public Filter filter;

    /**
     * Starts as DEFAULT; FetchAndSortSuspend reloads options for whatever mode this holds when its
     * work ends.
     */
    @NotNull
    public LanguageMode currentMode = LanguageMode.DEFAULT;
    @Nullable
    public SelectablePhotoAdapter selection;
    @Nullable
    public LanguageItem selectedOption;
    public boolean isLoading;

    public ListViewModel(@NotNull FileRepository repository, @NotNull AnalyticsTracker settings,
            @NotNull DialogState resources) {
        this.repository = repository;
        this.settings = settings;
        this.resources = resources;
    }

    /**
     * Keeps the items of each group that [filter] accepts, drops groups left without items
     * and posts the result (or an empty list) to [filteredState].
     */
    public final void applyFilter(@NotNull Filter filter) {
        // The filter is stored first, so it is remembered even when there are no items yet to
        // apply it to.
        this.filter = filter;
        List<MediaGroup> groups = items;
        Object result = null;
        if (groups != null) {
            Iterable<MediaGroup> groupIterable = groups;
            // Presizes for the group count, or 10 when the iterable does not report a size.
            ArrayList mappedGroups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groupIterable, 10));
            Iterator<MediaGroup> groupIterator = groupIterable.iterator();
            while (groupIterator.hasNext()) {
                MediaGroup group = groupIterator.next();
                List subList = group.items;
                ArrayList filteredList;
                if (subList != null) {
                    filteredList = new ArrayList<>();
                    Iterator itemIterator = subList.iterator();
                    while (itemIterator.hasNext()) {
                        Object item = itemIterator.next();
                        if (filter.accepts((LanguageItem) item)) {
                            filteredList.add(item);
                        }
                    }
                } else {
                    filteredList = null;
                }
                // Each group is copied with only its accepted items; a group whose item list is
                // null keeps null here and is dropped by the second pass.
                mappedGroups.add(MediaGroup.copyWithItems(group, filteredList));
            }
            // Example: groups A with three items of which one passes, B with none passing and C
            // with a null list yield only A, holding its one item.
            ArrayList nonEmptyGroups = new ArrayList<>();
            result = nonEmptyGroups;
            Iterator mappedIterator = mappedGroups.iterator();
            while (mappedIterator.hasNext()) {
                Object mappedGroup = mappedIterator.next();
                List groupItems = ((MediaGroup) mappedGroup).items;
                if (groupItems != null && !groupItems.isEmpty()) {
                    nonEmptyGroups.add(mappedGroup);
                }
            }
        }
        ((MutableLiveData) this.filteredState).setValue(result == null ? EmptyList.INSTANCE : result);
    }

    /**
     * Loads the groups for [mode] from the repository, then applies the filter that fits the mode.
     */
    @Nullable
    public final Object loadItems(@NotNull LanguageMode mode, @NotNull ContinuationImpl completion) {
        LoadStateContinuation continuation;
        label20:
        {
            // A LoadStateContinuation with its high label bit set is this method's own
            // continuation being resumed, so the bit is cleared and the object reused; any other
            // continuation belongs to the caller and is wrapped in a new one.
            if (completion instanceof LoadStateContinuation) {
                continuation = (LoadStateContinuation) completion;
                int label = continuation.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break label20;
                }
            }
            continuation = new LoadStateContinuation(this, completion);
        }
        Object result = continuation.result;
        Object object = CoroutineSingletons.COROUTINE_SUSPENDED;
        ListViewModel listViewModel;
        LanguageMode loadedMode;
        Filter filter;
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                int queryOrdinal = mode.ordinal();
                // Ordinal 0 maps to BY_NAME, 1 to BY_HOUR, 2 to BY_RANGE and every later ordinal
                // to RECENT_MONTHS.
                GroupQuery query = queryOrdinal != 0
                        ? queryOrdinal != 1
                        ? queryOrdinal != 2 ? GroupQuery.RECENT_MONTHS : GroupQuery.BY_RANGE
                        : GroupQuery.BY_HOUR : GroupQuery.BY_NAME;
                // mode and this are saved before the call because a resume re-enters with a null
                // mode argument and must restore both from the continuation.
                continuation.mode = mode;
                continuation.owner = this;
                continuation.label = 1;
                result = repository.loadGroups(query, continuation);
                if (result == object) {
                    return object;
                }
                loadedMode = mode;
                listViewModel = this;
                break;
            case 1:
                listViewModel = continuation.owner;
                loadedMode = continuation.mode;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(AttestationHelper.decode(""));
        }
        // The repository result is stored as the group list without a check and becomes the base
        // for every later applyFilter.
        listViewModel.items = (List<MediaGroup>) result;
        int ordinal = loadedMode.ordinal();
        // Filters follow the same ordinal split as the query: 0 name matcher, 1 hour range, 2 int
        // range, anything later recent months, each built with a null argument.
        switch (ordinal) {
            case 0:
                filter = new EnumNameMatcher(null);
                break;
            case 1:
                filter = new HourRangeFilter(null);
                break;
            case 2:
                filter = new IntRangeFilter(null);
                break;
            default:
                filter = new RecentMonthsFilter(null);
                break;
        }
        applyFilter(filter);
        this.filter = filter;
        return Unit.INSTANCE;
    }

    /**
     * Only refreshes optionsState through FilterOptionsSuspend; it neither changes currentMode nor
     * reloads groups or reapplies the filter.
     */
    public final void reloadForMode(@NotNull LanguageMode newMode) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new FilterOptionsSuspend(this, newMode, null));
    }

    //region Backup folder screens
    /** The file the user opened in the grid (the detail screen shows it). */
    @Nullable
    public LanguageItem selectedItem;

    /** The category chosen on the folder's first screen ([currentMode]). */
    @NotNull
    public final LanguageMode getSelectedMode() {
        return currentMode;
    }

    /**
     * Changes the mode used by later reloads but starts no load itself.
     */
    public final void setSelectedMode(@NotNull LanguageMode mode) {
        currentMode = mode;
    }

    /** The chosen files' list ([optionsState]). */
    @NotNull
    public final MutableLiveData<List<LanguageItem>> getResultItems() {
        return optionsState;
    }

    /** The category intro's native ad for [mode] (ShowDialogSuspend); it goes to [resultState]. */
    public final void loadItems(@NotNull LanguageMode mode, @NotNull androidx.fragment.app.FragmentActivity activity) {
        // Returns at once and discards the Job from launch, so callers can neither await nor
        // cancel it except by clearing the view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowDialogSuspend(mode, this, activity, null));
    }

    /** The file grid's native ad (ScanCoroutine); it goes to [sortState]. */
    public final void initializeScan(@NotNull androidx.fragment.app.FragmentActivity activity) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, new ScanCoroutine(this, activity, null));
    }

    /**
     * Runs [loadItems] for a Kotlin caller: [completion] is the caller's own continuation, which
     * compiled suspend code always makes a ContinuationImpl.
     */
    public static Object loadItemsFor(@NotNull ListViewModel viewModel, @NotNull LanguageMode mode,
            @NotNull kotlin.coroutines.Continuation<Object> completion) {
        return viewModel.loadItems(mode, (ContinuationImpl) completion);
    }
    //endregion
}
