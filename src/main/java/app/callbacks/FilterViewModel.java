package app.callbacks;

import androidx.lifecycle.ViewModel;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.lifecycle.MutableLiveData;

import app.attest.CommonText;
import app.category.ItemHolder;
import app.coroutine.FileRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.filesharing.FileShareUtils;
import app.filesharing.LanguageItem;
import app.filesharing.MediaGroup;
import app.home.LanguageMode;
import app.level.LevelItem;
import app.selection.SelectionMode;
import CaldeRel.SelectionTracker;
import app.state.DefaultDialogResult;
import app.status.ItemModel;
import app.tag.TagItem;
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
    public final MutableLiveData<DialogResult> stateLiveData = new MutableLiveData<>(new DefaultDialogResult());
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
            new DispatchHelper(0), SelectionMode.MULTIPLE);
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
        resolve: {
            if (completion instanceof LoadItemsContinuation) {
                continuation = (LoadItemsContinuation) completion;
                int flags = continuation.label;
                // a set sign bit marks a resumed call of this method
                if ((flags & 0x80000000) != 0) {
                    continuation.label = flags - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            continuation = new LoadItemsContinuation(this, completion);
        }
        Object result = continuation.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = continuation.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(CommonText.decode(""));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            continuation.label = 1;
            result = repository.loadUniqueFiles(continuation);
            if (result == suspended) {
                return suspended;
            }
        }
        List loaded = (List) result;
        allItems.clear();
        allItems.addAll((Collection) loaded);
        return Unit.INSTANCE;
    }

    //region SECTION 2 — FILTER FUNCTIONS
    /** Keeps only the items whose extension matches a category key. */
   public void applyCategoryFilter() {

        List<ItemHolder> keys = kotlin.collections.ArraysKt.toList(ItemHolder.values());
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
                    for (ItemHolder next : keys) {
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

    /** Keeps only the items whose extension matches a status key. */
    public void applyStatusFilter() {

        List<ItemModel> keys = kotlin.collections.ArraysKt.toList(ItemModel.values());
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
                    for (ItemModel next : keys) {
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


    /** Keeps only the items whose extension matches a tag key. */
    public void applyTagFilter() {

        List<TagItem> keys = kotlin.collections.ArraysKt.toList(TagItem.values());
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
                    for (TagItem next : keys) {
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

        List<LevelItem> keys = kotlin.collections.ArraysKt.toList(LevelItem.values());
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
                    for (LevelItem next : keys) {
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

}
