package app.braleria.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.attest.CommonText;
import app.coroutine.FileRepository;
import app.coroutine.PhotoQueryTask;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.data.IndexedImage;
import app.data.PhotoEntity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import app.imageindexing.ImageGroupTask;
import solreTo.ImageIndexer;
import kotlin.ResultKt;
import app.results.UnmatchedBranchException;
import app.scanmodels.Photo;
import app.scanmodels.PhotoCallback;
import app.scanmodels.PhotoGroup;
import app.scanmodels.ScanResult;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import app.tipstates.Idle;
import app.uiutils.SizeFormatter;
import sdk.config.AnalyticsTracker;
import sdk.config.DialogResult;
import sdk.config.DialogState;

/**
 * Loads, groups and deletes scanned photos.
 */
public final class FileScanViewModel extends ViewModel {
    // Dependencies
    @NotNull
    public final FileRepository repository;
    @NotNull
    public final ImageIndexer fileSource;
    @NotNull
    public final DialogState tipProvider;
    @NotNull
    public final AnalyticsTracker logger;

    // How the photos are grouped for display
    @NotNull
    public PhotoCallback groupMode = PhotoCallback.FLAT;

    // All loaded photos.
    @NotNull
    public final ArrayList items = new ArrayList<>();

    // Photos by group key, used in grouped mode
    @NotNull
    public final LinkedHashMap<String, List<Photo>> groupedItems = new LinkedHashMap<>();

    // --- UiState (Data holders observed by the UI) ---
    @NotNull
    public final MutableLiveData<List<PhotoGroup>> groupsState = new MutableLiveData(EmptyList.INSTANCE);

    @NotNull
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(Boolean.TRUE);

    @NotNull
    public final MutableLiveData<DialogResult> tipState = new MutableLiveData<>(new Idle());

    @NotNull
    public final MutableLiveData<Pair<Boolean, DialogResult>> resultState = new MutableLiveData<>(new Pair<>(Boolean.FALSE, null));

    @NotNull
    public final MutableLiveData<String> totalSize = new MutableLiveData<>();

    // --- Filter State ---
    // Range a photo must fall in to be shown
    @NotNull
    public ScanResult dateFilter = ScanResult.ALL;

    public boolean isEditMode;

    public boolean filtersEnabled;

    public boolean isRefreshing;

    public boolean loadStarted;

    @NotNull
    public ScanUiState uiState = new ScanUiState(0);

    @NotNull
    public ScanUiState initialState = new ScanUiState(0);

    @Nullable
    public Photo selectedItem;

    public FileScanViewModel(@NotNull FileRepository repo, @NotNull ImageIndexer source,
                             @NotNull DialogState tips, @NotNull AnalyticsTracker tracker) {
        this.repository = repo;
        this.fileSource = source;
        this.tipProvider = tips;
        this.logger = tracker;
    }

    // Removes the given photos from the lists, deletes them and publishes their total size.
    public static final Object removePhotos(FileScanViewModel viewModel, List photos, ContinuationImpl completion) {
        RemovePhotosContinuation continuation;
        resume: {
            if (completion instanceof RemovePhotosContinuation) {
                continuation = (RemovePhotosContinuation) completion;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            continuation = new RemovePhotosContinuation(viewModel, completion);
        }
        Object result = continuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(CommonText.decode(""));
            }
            photos = (List) continuation.savedList;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            Set removed = CollectionsKt.toSet(photos);
            viewModel.items.removeAll((Collection) removed);
            if (viewModel.groupMode == PhotoCallback.GROUPED) {
                LinkedHashMap<String, List<Photo>> groups = viewModel.groupedItems;
                LinkedHashMap remaining = new LinkedHashMap<>(MapsKt.mapCapacity(groups.size()));
                for (Map.Entry<String, List<Photo>> entry : groups.entrySet()) {
                    Object key = entry.getKey();
                    Iterable value = entry.getValue();
                    ArrayList kept = new ArrayList<>();
                    for (Object photo : value) {
                        if (!removed.contains(photo)) {
                            kept.add(photo);
                        }
                    }
                    remaining.put(key, kept);
                }
                Map nonEmpty = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) remaining.entrySet()) {
                    if (!((Collection) entry.getValue()).isEmpty()) {
                        nonEmpty.put(entry.getKey(), entry.getValue());
                    }
                }
                groups.clear();
                groups.putAll(nonEmpty);
            }
            viewModel.regroupItems();
            ArrayList entities = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(photos, 10));
            for (Photo photo : (Iterable<Photo>) photos) {
                PhotoEntity entity = new PhotoEntity();
                entity.path = photo.path;
                entities.add(entity);
            }
            continuation.savedList = photos;
            continuation.label = 1;
            if (viewModel.repository.deletePhotos(entities, continuation) == suspended) {
                return suspended;
            }
        }
        long sizeSum = 0L;
        for (Photo photo : (List<Photo>) photos) {
            sizeSum += photo.size;
        }
        viewModel.totalSize.setValue(SizeFormatter.format(sizeSum));
        return Unit.INSTANCE;
    }

    // Loads all photos from the repository on the IO scheduler.
    public static final Object loadPhotos(FileScanViewModel viewModel, ContinuationImpl completion) {
        LoadPhotosContinuation continuation;
        resume: {
            if (completion instanceof LoadPhotosContinuation) {
                continuation = (LoadPhotosContinuation) completion;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            continuation = new LoadPhotosContinuation(viewModel, completion);
        }
        Object result = continuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(CommonText.decode(""));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            continuation.label = 1;
            FileRepository repository = viewModel.repository;
            CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
            result = BuildersKt.withContext(Dispatchers.getIO(),
                    new PhotoQueryTask(repository, null), continuation);
            if (result == suspended) {
                return suspended;
            }
        }
        Iterable entities = (Iterable) result;
        ArrayList photos = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entities, 10));
        for (PhotoEntity entity : (Iterable<PhotoEntity>) entities) {
            String name = entity.name;
            String path = entity.path;
            photos.add(new Photo(name == null ? "" : name, path == null ? "" : path, entity.size,
                    false, entity.date));
        }
        ArrayList items = viewModel.items;
        items.clear();
        items.addAll(photos);
        viewModel.regroupItems();
        return Unit.INSTANCE;
    }

    // Loads the grouped photos from the file source on the IO scheduler.
    public static final Object loadGroupedPhotos(FileScanViewModel viewModel, ContinuationImpl completion) {
        LoadGroupedPhotosContinuation continuation;
        resume: {
            if (completion instanceof LoadGroupedPhotosContinuation) {
                continuation = (LoadGroupedPhotosContinuation) completion;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            continuation = new LoadGroupedPhotosContinuation(viewModel, completion);
        }
        Object result = continuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        if (label != 0) {
            if (label != 1) {
                String message = CommonText.decode("");
                throw new IllegalStateException(message);
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            continuation.label = 1;
            ImageIndexer source = viewModel.fileSource;
            CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
            result = BuildersKt.withContext(Dispatchers.getIO(),
                    new ImageGroupTask(source, null), continuation);
            if (result == suspended) {
                return suspended;
            }
        }
        Map groups = (Map) result;
        LinkedHashMap grouped = viewModel.groupedItems;
        grouped.clear();
        for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
            String key = (String) entry.getKey();
            Iterable images = (Iterable) entry.getValue();
            ArrayList photos = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(images, 10));
            for (IndexedImage image : (Iterable<IndexedImage>) images) {
                String name = image.name;
                long dateTaken = image.dateTaken;
                long date = dateTaken > 0L ? dateTaken : image.dateModified;
                boolean marked = image.marked;
                String path = image.path;
                long size = image.size;
                photos.add(new Photo(name, path, size, marked, date));
            }
            grouped.put(key, photos);
        }
        ArrayList items = viewModel.items;
        items.clear();
        items.addAll(kotlin.collections.CollectionsKt.flatten((Iterable) grouped.values()));
        viewModel.regroupItems();
        return Unit.INSTANCE;
    }

    // Rebuilds the displayed groups from the current mode and filter.
    public final void regroupItems() {
        LiveData groups = this.groupsState;
        List result;
        switch (this.groupMode.ordinal()) {
            case 0: {
                DateFormat formatter = new SimpleDateFormat(CommonText.decode(""), Locale.getDefault());
                ArrayList filtered = new ArrayList<>();
                for (Object element : this.items) {
                    Photo photo = (Photo) element;
                    ScanResult filter = this.dateFilter;
                    long size = photo.size;
                    if (size < filter.end && filter.start <= size) {
                        filtered.add(element);
                    }
                }
                Iterable sorted = (Iterable) CollectionsKt.sortedWith(filtered, new ScanItemComparator(0));
                LinkedHashMap grouped = new LinkedHashMap<>();
                for (Object element : sorted) {
                    Photo photo = (Photo) element;
                    String key = formatter.format(new Date(photo.date));
                    Object group = grouped.get(key);
                    if (group == null) {
                        group = new ArrayList<>();
                        grouped.put(key, group);
                    }
                    ((List) group).add(element);
                }
                ArrayList photoGroups = new ArrayList<>(grouped.size());
                result = photoGroups;
                for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    photoGroups.add(new PhotoGroup(key, value));
                }
                break;
            }
            case 1: {
                DateFormat formatter = new SimpleDateFormat(CommonText.decode(""), Locale.getDefault());
                Iterable<List<Photo>> groupLists = this.groupedItems.values();
                ArrayList visibleGroups = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(groupLists, 10));
                for (List<Photo> group : groupLists) {
                    ArrayList visibleList = new ArrayList<>();
                    for (Object element : group) {
                        Photo photo = (Photo) element;
                        ScanResult filter = this.dateFilter;
                        long size = photo.size;
                        if (size < filter.end && filter.start <= size) {
                            visibleList.add(element);
                        }
                    }
                    visibleGroups.add(visibleList);
                }
                ArrayList nonEmpty = new ArrayList<>();
                for (Object element : visibleGroups) {
                    if (!((Collection) element).isEmpty()) {
                        nonEmpty.add(element);
                    }
                }
                ArrayList photoGroups = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(nonEmpty, 10));
                for (List group : (ArrayList<List>) nonEmpty) {
                    Photo first = (Photo) CollectionsKt.firstOrNull(group);
                    long date = first != null ? first.date : 0L;
                    photoGroups.add(new PhotoGroup(formatter.format(new Date(date)), group));
                }
                result = CollectionsKt.sortedWith(photoGroups, new ReferrerInfo<>());
                break;
            }
            default:
                throw new UnmatchedBranchException(0);
        }
        groups.setValue(result);
    }
}
