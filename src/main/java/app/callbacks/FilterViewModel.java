/*
 * Keeps the full list of loaded media groups and publishes filtered views of it to the UI.
 * loadItems fills allItems from the repository as a suspendable call. Each apply*Filter method
 * then rebuilds the list from allItems, keeping in every group only the items whose extension
 * equals the key of a constant of one format enum, dropping groups left empty, and posting the
 * result to groupsLiveData. showType records the chosen LanguageMode and picks the filter by its
 * ordinal. loadRestoredFolders and deleteItems hand longer work to coroutines launched in
 * viewModelScope, and the filters see nothing until a load has filled allItems.
 */
package app.callbacks;

import androidx.lifecycle.ViewModel;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.lifecycle.MutableLiveData;

import app.attest.CommonText;
import app.audio.AudioFormat;
import app.coroutine.FileRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.filesharing.FileShareUtils;
import app.filesharing.LanguageItem;
import app.filesharing.MediaGroup;
import app.home.LanguageMode;
import app.video.VideoFormat;
import app.selection.SelectionMode;
import CaldeRel.SelectionTracker;
import states.IdleResult;
import app.image.ImageFormat;
import app.document.DocumentFormat;
import sdk.config.AnalyticsTracker;
import sdk.config.DialogResult;
import sdk.config.DialogState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * FilterViewModel handles filter logic, media file loading, and state management
 * for category, status, tag, and level filters.
 */
public final class FilterViewModel extends ViewModel {

    //region Dependencies
    @NotNull
    public final FileRepository repository;

    @NotNull
    public final DialogState config;
    @NotNull
    public final AnalyticsTracker settings;
    //endregion

    //region LiveData (Events / Groups)

    /** Holds filtered photo groups for UI binding. */
    @NotNull
    public final MutableLiveData<List<MediaGroup>> groupsLiveData = new MutableLiveData<>(kotlin.collections.EmptyList.INSTANCE);

    /** Holds the current dialog state. */
    @NotNull
    public final MutableLiveData<DialogResult> stateLiveData = new MutableLiveData<>(new IdleResult());
    //endregion

    //region State
    /** Full unfiltered list of all media groups. */
    @NotNull
    public final ArrayList<MediaGroup> allItems = new ArrayList<>();

    @Nullable
    public LanguageItem selectedItem;

    public boolean isLoading;
    @NotNull
    public LanguageMode loadState = LanguageMode.DEFAULT;

    /** Tracks the selected items. */
    @NotNull
    public final SelectionTracker<LanguageItem> pager = new SelectionTracker<>(
            new app.selection.SelectionCapacity(0), SelectionMode.MULTIPLE);
    //endregion

    //region Public Views
    /** Exposes processed filter groups list. */
    @NotNull
    public final MutableLiveData groupsView = groupsLiveData;

    /** Exposes the dialog state. */
    @NotNull
    public final MutableLiveData stateView = stateLiveData;
    //endregion

    //region Ctor
    public FilterViewModel(@NotNull FileRepository fileRepository,
                           @NotNull AnalyticsTracker analyticsTracker,
                           @NotNull DialogState dialogState) {
        // Dependencies are stored as given; the DialogState goes into config and the
        // AnalyticsTracker into settings, so the field names do not follow the parameter types.
        this.repository = fileRepository;
        this.settings = analyticsTracker;
        this.config = dialogState;

    }
    //endregion

    /**
     * SECTION 1 — LOAD
     * Replaces the contents of allItems with the groups loaded by the repository.
     */
    @Nullable
    public final Object loadItems(@NotNull ContinuationImpl completion) {
        LoadItemsContinuation continuation;
        // Decides which continuation carries this call's state: a resumed call reuses its own
        // LoadItemsContinuation, while a fresh call wraps the caller's completion.
        resolve: {
            if (completion instanceof LoadItemsContinuation) {
                continuation = (LoadItemsContinuation) completion;
                int flags = continuation.label;
                // a set sign bit marks a resumed call of this method
                if ((flags & 0x80000000) != 0) {
                    // Clears the sign bit so that label holds the plain step number again before
                    // the state check below reads it.
                    continuation.label = flags - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            // First entry, or a completion of another type: completion is wrapped in a new
            // LoadItemsContinuation that holds this call's step and result.
            continuation = new LoadItemsContinuation(this, completion);
        }
        Object result = continuation.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // label is the step to run: 0 starts the load, and 1 means the repository call has
        // finished and result holds its value; any other value throws IllegalStateException.
        int state = continuation.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(CommonText.decode(""));
            }
            // On resumption, result is the repository's outcome; throwOnFailure rethrows its
            // exception if the load failed, so allItems is left as it was.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // The step is set to 1 before the call so that, if the repository suspends, resuming
            // this continuation goes to the result branch instead of loading again.
            continuation.label = 1;
            result = repository.loadUniqueFiles(continuation);
            // When the repository suspends, COROUTINE_SUSPENDED is passed up unchanged and this
            // call ends; the code below runs on resumption, with the list in continuation.result.
            if (result == suspended) {
                return suspended;
            }
        }
        List loaded = (List) result;
        // The loaded list replaces allItems rather than extending it, and it is cleared only after
        // a successful load, so a failed load keeps the previous groups.
        allItems.clear();
        allItems.addAll((Collection) loaded);
        // Unit signals normal completion to the caller, the same as a Kotlin suspend function that
        // returns nothing.
        return Unit.INSTANCE;
    }

    //region SECTION 2 — FILTER FUNCTIONS
    /** Keeps only the items whose extension matches a category key. */
   public void applyCategoryFilter() {

        // The match set is the key of every AudioFormat constant; an item matches only when one
        // key equals its extension, and a null extension never matches.
        List<AudioFormat> keys = kotlin.collections.ArraysKt.toList(AudioFormat.values());
        // This is only a capacity hint: collectionSizeOrDefault returns the size of allItems,
        // because it is a Collection.
        List<MediaGroup> copies = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(allItems, 10));

        for (MediaGroup item : allItems) {
            List<LanguageItem> items = item.items;
            List<LanguageItem> filtered = null;
            // A group whose items list is null skips matching and is passed to copyWithItems with
            // null as its items argument.
            if (items != null) {
                List<LanguageItem> sourceList = items;
                Iterable sourceItems = (Iterable) sourceList;
                filtered = new ArrayList<>();
                for (LanguageItem element : (Iterable<LanguageItem>) sourceItems) {
                    LanguageItem p = element;
                    String extension = FileShareUtils.getExtension(p);
                    boolean matches = false;
                    for (AudioFormat next : keys) {
                        if ((next.key).equals(extension)) {
                            matches = true;
                            break;
                        }
                    }
                    if (matches) {
                        filtered.add(element);
                    }
                }
            }
            // Every group is copied, even when nothing matched; allItems is only read here, so
            // later filters start from the full data again.
            copies.add(MediaGroup.copyWithItems(item, filtered));
        }
       List<MediaGroup> list = new ArrayList<>();
        // This second pass keeps only groups whose items list is non-null and non-empty. For
        // example, a group of three files with one match survives with one file, and a group with
        // no matches is left out.
        for (Object group : copies) {
            List<LanguageItem> items = ((MediaGroup) group).items;
            boolean hasItems = false;
            if (items != null && !items.isEmpty()) {
                hasItems = true;
            }
            if (hasItems) {
                list.add((MediaGroup) group);
            }
        }
        // setValue must run on the main thread; it replaces the whole list that observers see
        // through groupsLiveData, groupsView and getFileList alike.
        groupsLiveData.setValue(list);
    }

    /** Keeps only the items whose extension matches a status key. */
    public void applyStatusFilter() {

        // Runs the same two passes as applyCategoryFilter, but uses the keys of the ImageFormat
        // constants as the match set.
        List<ImageFormat> keys = kotlin.collections.ArraysKt.toList(ImageFormat.values());
        List<MediaGroup> copies = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(allItems, 10));

        for (MediaGroup item : allItems) {
            List<LanguageItem> items = item.items;
            List<LanguageItem> filtered = null;
            if (items != null) {
                List<LanguageItem> sourceList = items;
                Iterable sourceItems = (Iterable) sourceList;
                filtered = new ArrayList<>();
                for (LanguageItem element : (Iterable<LanguageItem>) sourceItems) {
                    LanguageItem p = element;
                    String extension = FileShareUtils.getExtension(p);
                    boolean matches = false;
                    for (ImageFormat next : keys) {
                        if ((next.key).equals(extension)) {
                            matches = true;
                            break;
                        }
                    }
                    if (matches) {
                        filtered.add(element);
                    }
                }
            }
            copies.add(MediaGroup.copyWithItems(item, filtered));
        }
        List<MediaGroup> list = new ArrayList<>();
        for (Object group : copies) {
            List<LanguageItem> items = ((MediaGroup) group).items;
            boolean hasItems = false;
            if (items != null && !items.isEmpty()) {
                hasItems = true;
            }
            if (hasItems) {
                list.add((MediaGroup) group);
            }
        }
        // Leaving this filter posts a fresh list, so the previous filter's result is dropped
        // rather than narrowed further.
        groupsLiveData.setValue(list);
    }


    /** Keeps only the items whose extension matches a tag key. */
    public void applyTagFilter() {

        // Runs the same two passes, matching extensions against the keys of the DocumentFormat
        // constants.
        List<DocumentFormat> keys = kotlin.collections.ArraysKt.toList(DocumentFormat.values());
        List<MediaGroup> copies = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(allItems, 10));

        for (MediaGroup item : allItems) {
            List<LanguageItem> items = item.items;
            List<LanguageItem> filtered = null;
            if (items != null) {
                List<LanguageItem> sourceList = items;
                Iterable sourceItems = (Iterable) sourceList;
                filtered = new ArrayList<>();
                for (LanguageItem element : (Iterable<LanguageItem>) sourceItems) {
                    LanguageItem p = element;
                    String extension = FileShareUtils.getExtension(p);
                    boolean matches = false;
                    for (DocumentFormat next : keys) {
                        if ((next.key).equals(extension)) {
                            matches = true;
                            break;
                        }
                    }
                    if (matches) {
                        filtered.add(element);
                    }
                }
            }
            copies.add(MediaGroup.copyWithItems(item, filtered));
        }
        List<MediaGroup> list = new ArrayList<>();
        for (Object group : copies) {
            List<LanguageItem> items = ((MediaGroup) group).items;
            boolean hasItems = false;
            if (items != null && !items.isEmpty()) {
                hasItems = true;
            }
            if (hasItems) {
                list.add((MediaGroup) group);
            }
        }
        groupsLiveData.setValue(list);
    }

    /** Keeps only the items whose extension matches a level key. */
    public void applyLevelFilter() {

        // Runs the same two passes, matching extensions against the keys of the VideoFormat
        // constants.
        List<VideoFormat> keys = kotlin.collections.ArraysKt.toList(VideoFormat.values());
        List<MediaGroup> copies = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(allItems, 10));

        for (MediaGroup item : allItems) {
            List<LanguageItem> items = item.items;
            List<LanguageItem> filtered = null;
            if (items != null) {
                List<LanguageItem> sourceList = items;
                Iterable sourceItems = (Iterable) sourceList;
                filtered = new ArrayList<>();
                for (LanguageItem element : (Iterable<LanguageItem>) sourceItems) {
                    LanguageItem p = element;
                    String extension = FileShareUtils.getExtension(p);
                    boolean matches = false;
                    for (VideoFormat next : keys) {
                        if ((next.key).equals(extension)) {
                            matches = true;
                            break;
                        }
                    }
                    if (matches) {
                        filtered.add(element);
                    }
                }
            }
            copies.add(MediaGroup.copyWithItems(item, filtered));
        }
        List<MediaGroup> list = new ArrayList<>();
        for (Object group : copies) {
            List<LanguageItem> items = ((MediaGroup) group).items;
            boolean hasItems = false;
            if (items != null && !items.isEmpty()) {
                hasItems = true;
            }
            if (hasItems) {
                list.add((MediaGroup) group);
            }
        }
        groupsLiveData.setValue(list);
    }
    //endregion

    //region Restored folder screens
    /** Set once a type was shown: loading the folder again shows that type again. */
    public boolean typeShown;

    /** The restored files of the chosen type, by group (what the file grid observes). */
    @NotNull
    public final MutableLiveData<List<MediaGroup>> getFileList() {
        // Returns the same LiveData instance as groupsView, so the grid receives every filter
        // result.
        return groupsLiveData;
    }

    /** The files chosen in the grid. */
    @NotNull
    public final SelectionTracker<LanguageItem> getUniqueKeys() {
        // Returns the tracker itself, so selections made through it change this view model's state
        // directly.
        return pager;
    }

    /** The type the folder shows (the options dialog reads its event lines). */
    @NotNull
    public final LanguageMode getSelection() {
        // Holds LanguageMode.DEFAULT until showType is called for the first time.
        return loadState;
    }

    /** Asks for the restored folder's native ad (RestoredFolderLoader); the result goes to stateView. */
    public final void loadRestoredFolders(@NotNull com.priratec.recovery.valuesper.ui.restored.RestoredFolderActivity activity) {
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared;
        // this call returns at once without waiting for RestoredFolderLoader.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new RestoredFolderLoader(this, activity, null));
    }

    /** Shows the loaded files of [mode] (the filter of its type, as FilterLoadContinuation applies it). */
    public final void showType(@NotNull LanguageMode mode) {
        // The mode and typeShown are recorded before filtering, so they change even for an ordinal
        // that has no case below.
        loadState = mode;
        typeShown = true;
        // Ordinal mapping: 0 uses ImageFormat keys, 1 VideoFormat, 2 AudioFormat and 3
        // DocumentFormat; any other ordinal leaves groupsLiveData unchanged. Reordering the
        // LanguageMode constants changes which filter runs.
        switch (mode.ordinal()) {
            case 0:
                applyStatusFilter();
                break;
            case 1:
                applyLevelFilter();
                break;
            case 2:
                applyCategoryFilter();
                break;
            case 3:
                applyTagFilter();
                break;
        }
    }

    /** Deletes the files from the folder and lists it again (FilterLoadContinuation). */
    public final void deleteItems(@NotNull ArrayList<LanguageItem> items) {
        // Launched in viewModelScope like loadRestoredFolders; the list is handed to
        // FilterLoadContinuation, and this method returns before any deletion happens.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new FilterLoadContinuation(this, items, null));
    }
    //endregion
}
