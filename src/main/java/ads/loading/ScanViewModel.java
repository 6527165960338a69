/*
 * Holds the state of a scan-and-clean page: found CacheEvent items, which of them are checked,
 * per-category group sets, and LiveData values the UI observes. Scan threads report finds and
 * category ends through addFound and categoryScanned, which post onto a main-thread Handler so the
 * item sets change and rebuildItems runs on one thread. rebuildItems turns the sets into a row
 * list and summary values, delivering each with postValue. Longer work runs as coroutines
 * (ResetScanCoroutine, SaveScanStateCoroutine, RequestPermissionJob) in viewModelScope, so it is
 * cancelled with the view model, and onCleared stops the animator.
 */
package ads.loading;

import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.attest.AttestationHelper;
import app.cache.MediaFileScanner;
import app.cache.model.CacheEvent;
import app.cache.model.CacheEventKind;
import sdk.config.AnalyticsTracker;
import sdk.config.DialogResult;
import sdk.config.DialogState;

import com.priratec.recovery.valuesper.common.AppPreferences;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScanViewModel extends ViewModel {

    @NotNull
    public final Context context;

    @NotNull
    public final MutableLiveData<Boolean> busyState;

    /**
     * Each ...Source field is assigned the very object of its ...State field, in the constructor
     * or initializer, so both names post to and observe one LiveData.
     */
    @NotNull
    public final MutableLiveData busySource;

    @NotNull
    public final MutableLiveData<Long> countState;

    @NotNull
    public final MutableLiveData<Long> countSource;

    /**
     * In this class it is touched only by onCleared; null means there is nothing to stop.
     */
    @Nullable
    public ValueAnimator animator;

    @NotNull
    public final AnalyticsTracker dialogHost;

    @NotNull
    public final MutableLiveData<Long> errorState;

    @NotNull
    public final MutableLiveData errorSource;

    @NotNull
    public final MutableLiveData<DialogResult> eventsState;

    @NotNull
    public final MutableLiveData eventsSource;

    @NotNull
    public final MutableLiveData<Boolean> hasSelectionState;

    @NotNull
    public final MutableLiveData<Boolean> hasSelectionSource;

    @NotNull
    public final MutableLiveData<Boolean> loadingState;

    @NotNull
    public final MutableLiveData<Boolean> loadingSource;

    @NotNull
    public final MutableLiveData<Long> scannedBytesState;

    @NotNull
    public final MutableLiveData scannedBytesSource;

    @NotNull
    public final MediaFileScanner host;

    @NotNull
    public final MutableLiveData<List<SelectionEvent>> itemsState;

    @NotNull
    public final MutableLiveData itemsSource;

    @NotNull
    public final MutableLiveData<Boolean> allSelectedState;

    @NotNull
    public final MutableLiveData<Boolean> allSelectedSource;

    @NotNull
    public final MutableLiveData<Boolean> emptyState;

    @NotNull
    public final MutableLiveData emptySource;

    @NotNull
    public final DialogState launcher;

    /**
     * Replaced whole rather than changed in place: RequestPermissionJob stores the awaited result
     * here, and PermissionFlowDismiss swaps in an event-less request before using the old event.
     */
    @NotNull
    public ChoiceState pendingRequest;

    @NotNull
    public final AppPreferences preferences;

    @NotNull
    public final MutableLiveData<Boolean> readyState;

    @NotNull
    public final MutableLiveData readySource;

    /**
     * Every item found by the scan, in the order found; LinkedHashSet ignores a repeated add of an
     * equal event, so a find reported twice is listed once.
     */
    @NotNull
    public final LinkedHashSet<CacheEvent> selectedItems = new LinkedHashSet<>();

    /**
     * Items marked for cleaning; addFound checks each new find, and only these sizes make up
     * totalSizeState.
     */
    @NotNull
    public final LinkedHashSet<CacheEvent> checkedItems = new LinkedHashSet<>();

    /**
     * Besides giving each row its expanded flag, its size is compared with the number of
     * categories to set allSelectedState.
     */
    @NotNull
    public final LinkedHashSet expandedGroups = new LinkedHashSet();

    /**
     * A category here shows a checked count of 1 while it has no items, and any entry makes
     * emptyState post true.
     */
    @NotNull
    public final LinkedHashSet collapsedGroups = new LinkedHashSet();

    /**
     * Categories whose items are listed under their own row in rebuildItems.
     */
    @NotNull
    public final LinkedHashSet pinnedGroups = new LinkedHashSet();

    @NotNull
    public final MutableLiveData<Long> totalSizeState = new MutableLiveData<>(0L);

    @NotNull
    public final MutableLiveData<Long> totalSizeSource = totalSizeState;

    @NotNull
    public final MutableLiveData<String> titleState = new MutableLiveData<>("");

    @NotNull
    public final MutableLiveData<String> titleSource = titleState;

    @NotNull
    public final MutableLiveData<TimerState> navigationState = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData navigationSource = navigationState;
    public boolean autoScan;
    /**
     * Enables the ROOT category's row in rebuildItems; every other category's row is always
     * enabled.
     */
    public boolean includeRoot;
    public boolean scanRunning;
    public boolean paused;
    /**
     * Guard that RequestPermissionJob sets while it awaits, so only one request runs at a time.
     */
    public boolean requestInProgress;

    public ScanViewModel(@NotNull Context context, @NotNull MediaFileScanner repository, @NotNull DialogState dialogState, @NotNull AnalyticsTracker resultChannel) {
        this.context = context;
        this.host = repository;
        this.launcher = dialogState;
        this.dialogHost = resultChannel;
        this.itemsState = new MutableLiveData<>(CollectionsKt.emptyList());
        this.itemsSource = itemsState;
        Boolean bFalse = Boolean.FALSE;
        this.allSelectedState = new MutableLiveData<>(bFalse);
        this.allSelectedSource = allSelectedState;
        this.hasSelectionState = new MutableLiveData<>(bFalse);
        this.hasSelectionSource = hasSelectionState;
        this.emptyState = new MutableLiveData<>(bFalse);
        this.emptySource = emptyState;
        this.busyState = new MutableLiveData<>(bFalse);
        this.busySource = busyState;
        this.loadingState = new MutableLiveData<>(bFalse);
        this.loadingSource = loadingState;
        this.scannedBytesState = new MutableLiveData<>(0L);
        this.scannedBytesSource = scannedBytesState;
        this.errorState = new MutableLiveData<>(null);
        this.errorSource = errorState;
        this.countState = new MutableLiveData<>(0L);
        this.countSource = countState;
        this.readyState = new MutableLiveData<>(bFalse);
        this.readySource = readyState;
        this.eventsState = new MutableLiveData<>();
        this.eventsSource = eventsState;
        this.pendingRequest = new ChoiceState(0);
        this.preferences = AppPreferences.instance;
    }

    // Set once a clean has deleted the checked junk: the page goes on to its cleaning count.
    @NotNull
    public final MutableLiveData<Boolean> scanFinished = new MutableLiveData<>(Boolean.FALSE);

    // Whether a clean is under way.
    @NotNull
    public final AtomicBoolean cleaning = new AtomicBoolean(false);

    /**
     * addFound and categoryScanned post through this Handler, so the LinkedHashSets, which are not
     * synchronized, are changed only on the main thread.
     */
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    // A find of the scan (on the scan's thread): listed and checked, on the main thread.
    public final void addFound(@NotNull CacheEvent event) {
        // Adds the find to both sets, so every new item starts checked, then rebuilds the full row
        // list; an equal event already present is not added again.
        mainThread.post(() -> {
            selectedItems.add(event);
            checkedItems.add(event);
            rebuildItems();
        });
    }

    // What the scan looks at, shown as the page's title.
    public final void showScanning(@NotNull String what) {
        // postValue may be called from any thread; if several titles are posted before the main
        // thread delivers one, only the last reaches observers.
        titleState.postValue(what);
    }

    // The end of one category's scan (on the scan's thread), on the main thread after its finds.
    public final void categoryScanned(@NotNull CacheEventKind category) {
        // The Handler runs posts in order, so this runs after every addFound posted earlier from
        // the same thread.
        mainThread.post(() -> new CategoryScanned(this).invoke(category));
    }

    // Scans anew, category by category; the root category only with all-files access.
    @NotNull
    public final Job resetScan(boolean includeRoot) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResetScanCoroutine(this, null, includeRoot));
    }

    // Cleans the checked junk ([startScan] false), or (true) goes straight to a clean that found nothing.
    @NotNull
    public final Job requestRescan(boolean removeScan) {
        // cleaning is set before the coroutine starts. Example: requestRescan(false) sets cleaning
        // to true and calls startScan(false); requestRescan(true) sets it to false.
        cleaning.set(!removeScan);
        return startScan(removeScan);
    }

    // Loads the page's full-screen ad into pendingRequest.
    @NotNull
    public final Job requestPermission(@NotNull FragmentActivity activity) {
        // Each call launches a new RequestPermissionJob in viewModelScope; one made while another
        // is awaiting finishes at once without a request.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RequestPermissionJob(this, activity, null));
    }

    // Leaves the junk clean.
    public final void onBackPressed(@NotNull Activity activity) {
        activity.finish();
    }

    // Rebuilds one row per store, followed by its items when the store is pinned, and the selection summaries.
    public final void rebuildItems() {
        // Rows follow CacheEventKind.items order: each category's row first, then, if pinned and
        // not empty, one Selected row per item and a closing Cleared row.
        ArrayList rows = new ArrayList();
        Iterator storeIterator = CacheEventKind.items.iterator();
        boolean pending = false;
        while (storeIterator.hasNext()) {
            CacheEventKind selectionStore = (CacheEventKind) storeIterator.next();
            ArrayList groupItems = new ArrayList();
            // For every category both sets are scanned in full, so the cost grows with categories
            // times items.
            Iterator selectedIterator = this.selectedItems.iterator();
            while (selectedIterator.hasNext()) {
                Object item = selectedIterator.next();
                if (((CacheEvent) item).store == selectionStore) {
                    groupItems.add(item);
                }
            }
            ArrayList groupChecked = new ArrayList();
            Iterator checkedIterator = this.checkedItems.iterator();
            while (checkedIterator.hasNext()) {
                Object item = checkedIterator.next();
                if (((CacheEvent) item).store == selectionStore) {
                    groupChecked.add(item);
                }
            }
            boolean pinned = this.pinnedGroups.contains(selectionStore);
            boolean expanded = this.expandedGroups.contains(selectionStore);
            boolean enabled = selectionStore == CacheEventKind.ROOT ? this.includeRoot : true;
            // With items, the count is how many of them are checked; with none, it is 1 if the
            // category is in collapsedGroups and 0 otherwise. Example: 3 found with 2 checked
            // gives 2; none found but collapsed gives 1.
            int checkedCount = groupItems.isEmpty() ? (this.collapsedGroups.contains(selectionStore) ? 1 : 0) : groupChecked.size();
            Iterator sizeIterator = groupItems.iterator();
            long groupSize = 0;
            // groupSize sums the file sizes of every found item in the category, checked or not.
            while (sizeIterator.hasNext()) {
                groupSize += ((CacheEvent) sizeIterator.next()).file.size;
            }
            rows.add(new SelectionEvent.Loaded(selectionStore, groupSize, pinned, expanded, checkedCount, groupItems.size(), enabled));
            // A pinned but empty category gets only its own row, with no Cleared row after it.
            if (pinned && (!groupItems.isEmpty())) {
                Iterator rowIterator = groupItems.iterator();
                while (rowIterator.hasNext()) {
                    Object item = rowIterator.next();
                    rows.add(new SelectionEvent.Selected(selectionStore, (CacheEvent) item, this.checkedItems.contains((CacheEvent) item)));
                }
                rows.add(new SelectionEvent.Cleared(selectionStore));
            }
        }
        // rows is a new list on each call, so observers receive a new list object rather than a
        // changed one.
        this.itemsState.postValue(rows);
        MutableLiveData<Long> totalState = this.totalSizeState;
        // Unlike groupSize, this total counts only checked items, across all categories. Example:
        // checked files of 10 and 30 bytes post 40.
        Iterator checkedSizeIterator = this.checkedItems.iterator();
        long checkedBytes = 0;
        while (checkedSizeIterator.hasNext()) {
            checkedBytes += ((CacheEvent) checkedSizeIterator.next()).file.size;
        }
        totalState.postValue(checkedBytes);
        // True only when expandedGroups holds as many entries as there are categories.
        this.allSelectedState.postValue(this.expandedGroups.size() == CacheEventKind.items.size());
        this.hasSelectionState.postValue(!this.selectedItems.isEmpty());
        // pending stays false, so this posts false only when nothing is checked and no category is
        // collapsed, and true otherwise.
        this.emptyState.postValue((this.checkedItems.isEmpty() && this.collapsedGroups.isEmpty()) ? pending : true);
    }

    @NotNull
    public final Job startScan(boolean forceScan) {
        // forceScan is passed through to SaveScanStateCoroutine, launched in viewModelScope.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveScanStateCoroutine(this, null, forceScan));
    }

    public final boolean hasAllFilesAccess() {
        // Below API 30 this returns true without any check; from 30 on it asks AppOpsManager about
        // the MANAGE_EXTERNAL_STORAGE op for this app's uid and package.
        if (Build.VERSION.SDK_INT < 30) {
            return true;
        }
        Context context = this.context;
        Object systemService = context.getSystemService(AppOpsManager.class);
        AppOpsManager appOpsManager = systemService instanceof AppOpsManager ? (AppOpsManager) systemService : null;
        // Starts at -1 so a missing AppOpsManager or a thrown exception leaves the result false;
        // only mode 0, AppOpsManager.MODE_ALLOWED, counts as access.
        int opMode = -1;
        if (appOpsManager != null) {
            try {
                if (Build.VERSION.SDK_INT >= 29) {
                    String opName = AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE;
                    int uid = Process.myUid();
                    String packageName = context.getPackageName();
                    opMode = appOpsManager.unsafeCheckOpNoThrow(opName, uid, packageName);
                } else {
                    String opName = AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE;
                    int uid = Process.myUid();
                    String packageName = context.getPackageName();
                    opMode = appOpsManager.checkOpNoThrow(opName, uid, packageName);
                }
            } catch (Exception ignored) {
            }
        }
        return opMode == 0;
    }

    public final boolean wasScannedRecently() {
        AppPreferences appPreferences = this.preferences;
        // Reads a stored last-scan time, compared with currentTimeMillis and so in milliseconds,
        // through the preferences' delegate; zero or less gives false.
        long lastScanTime = ((Number) AppPreferences.intValueM.getValue(appPreferences, AppPreferences.propertyDelegates[46])).longValue();
        if (lastScanTime <= 0) {
            return false;
        }
        // A stored time later than now makes elapsed negative, which also gives false. Example:
        // stored 1,000,000 and now 1,600,000 give 600,000, below 900,000, so true.
        long elapsed = System.currentTimeMillis() - lastScanTime;
        // Within the last 15 minutes.
        return 0 <= elapsed && elapsed < 900000;
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // Listeners are removed before cancel so the cancel and end callbacks that cancel sends do
        // not reach them after the view model is cleared.
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.removeAllListeners();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
        }
    }
}
