package app.dispatch2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.lifecycle.ADPZMsL1yqnQfSJzut
import app.attest.AttestationHelper
import app.coroutine.FileRepository
import sdk.config.AnalyticsTracker
import sdk.config.ChoiceListener
import sdk.config.DialogResult
import sdk.config.DialogState
import app.ranges.IntRangeItem as ItemHolder
import app.audio.AudioFormat as ItemKind
import app.filesharing.FileShareUtils
import app.filesharing.LanguageItem
import app.filesharing.MediaGroup
import app.document.DocumentFormat as ExtensionFilter
import app.selection.SelectionItem
import app.home.LanguageMode
import app.recovery.list.SelectablePhotoAdapter
import app.selection.SelectionCapacity
import app.choices.Choice
import app.video.VideoFormat as ChoiceKind
import app.image.ImageFormat as ItemModel
import calsaRel.StorageHelper
import app.selection.SelectionMode
import CaldeRel.SelectionTracker
import com.priratec.recovery.valuesper.common.AppPreferences
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlin.collections.emptyList

/**
 * ViewModel behind the scan screens. Each scan runs in two parts, publishes the found
 * groups and file counts, and the results can be filtered by type and split by folder.
 */
class MediaScanViewModel(
    @JvmField
    val repository: FileRepository,
    @JvmField
    val settings: AnalyticsTracker,
    @JvmField
    val fileLoader: DialogState
) : ViewModel() {

    @JvmField
    var selectedItem: LanguageItem? = null
    @JvmField
    var pendingDeleteRequest: ChoiceListener? = null
    @JvmField
    var pendingChoice: ChoiceListener? = null

    @JvmField
    var loading: Boolean = false

    // Listeners that cancelPendingJobs() removes from [deleteQueue].
    var pendingRequestA: SelectablePhotoAdapter? = null

    var pendingRequestB: SelectablePhotoAdapter? = null

    var pendingRequestC: SelectablePhotoAdapter? = null

    val _selectedCount = MutableLiveData<Int>(0)
    val _totalCount = MutableLiveData<Int>(Int.MAX_VALUE)
    val _resultGroups = MutableLiveData<List<MediaGroup>>(emptyList())
    val _duplicateGroups = MutableLiveData<List<MediaGroup>>(emptyList())
    val _similarGroups = MutableLiveData<List<MediaGroup>>(emptyList())
    val _currentFilter = MutableLiveData<AgeFilter>()

    /** First-part results of scanByDate, before the type filter. */
    val allGroups = java.util.ArrayList<MediaGroup>()

    /** Second-part results of scanByDate, before the type filter. */
    val dateGroups = java.util.ArrayList<MediaGroup>()

    /** First-part results of scanBySize. */
    val typeGroups = java.util.ArrayList<MediaGroup>()

    /** Second-part results of scanBySize. */
    val largeGroups = java.util.ArrayList<MediaGroup>()

    /** First-part results of scanByType. */
    val emptyGroups = java.util.ArrayList<MediaGroup>()

    /** Second-part results of scanByType. */
    val dimensionGroups = java.util.ArrayList<MediaGroup>()

    /** First-part results of scanDuplicates. */
    val duplicateFiles = java.util.ArrayList<MediaGroup>()

    /** Second-part results of scanDuplicates. */
    val similarFiles = java.util.ArrayList<MediaGroup>()

    @JvmField
    val pendingGroups = java.util.ArrayList<LanguageItem>()

    val _scanState = MutableLiveData<Pair<Boolean, DialogResult?>>(Pair(false, null))

    @JvmField
    val deleteQueue = SelectionTracker<LanguageItem>(SelectionCapacity(1), SelectionMode.ITEM)

    @JvmField
    var scanMode: LanguageMode = LanguageMode.DEFAULT

    /** File types that applyTypeFilter() keeps. */
    var sizeFilters: List<ItemModel> = ItemModel.values().toList()

    var sizeRanges: List<Choice> = Choice.values().toList()

    var dimensionRanges: List<ItemHolder> = ItemHolder.values().toList()

    /** Age-based file filters. */
    var ageFilters: List<SelectionItem> = SelectionItem.values().toList()

    val filterLive: MutableLiveData<AgeFilter> = _currentFilter

    /** Number of files found so far. */
    val countLive: MutableLiveData<Int> = _selectedCount

    /** Number of files found by the finished scan. */
    val maxLive: MutableLiveData<Int> = _totalCount

    val groupsLive: MutableLiveData<List<MediaGroup>> = _resultGroups

    val duplicatesLive: MutableLiveData<List<MediaGroup>> = _duplicateGroups

    val similarLive: MutableLiveData<List<MediaGroup>> = _similarGroups

    /** Scan state pair (isScanning, result). */
    val scanStateLive: MutableLiveData<Pair<Boolean, DialogResult?>> = _scanState

    fun applyTypeFilter(filters: List<ItemModel>) {
        sizeFilters = filters
        val filtered = allGroups.map { group ->
            val items = group.items?.filter { item ->
                val ext = FileShareUtils.getExtension(item)
                filters.any { it.extension == ext }
            }
            MediaGroup.copyWithItems(group, items)
        }.filter { !it.items.isNullOrEmpty() }

        partitionByDirectory(ArrayList(filtered))

        // Also re-filter dateGroups (scanByDate results)
        val filteredDateGroups = dateGroups.map { group ->
            val items = group.items?.filter { item ->
                val ext = item.fileName.substring(item.fileName.lastIndexOf('.') + 1)
                filters.any { it.extension == ext }
            }
            MediaGroup.copyWithItems(group, items)
        }.filter { !it.items.isNullOrEmpty() }
        _similarGroups.ADPZMsL1yqnQfSJzut(filteredDateGroups)
    }

    fun cancelPendingJobs() {
        pendingRequestA?.let { deleteQueue.unregister(it) }
        pendingRequestB?.let { deleteQueue.unregister(it) }
        pendingRequestC?.let { deleteQueue.unregister(it) }
    }

    suspend fun scanDuplicates(scope: CoroutineScope) {
        val drivesAsync = scope.async {
            repository.loadGroupsByExtension()
        }
        val extensionFilters = ExtensionFilter.values().toList()
        val filterJob = scope.async {
            repository.loadGroupsByExtension(extensionFilters)
        }
        val rawGroups = drivesAsync.await()
        val filteredGroups = filterByExtensions(rawGroups, extensionFilters)
        _resultGroups.ADPZMsL1yqnQfSJzut(filteredGroups)  // Preliminary display
        val firstCount = filteredGroups.sumOf { it.items?.size ?: 0 }
        _selectedCount.ADPZMsL1yqnQfSJzut(firstCount)

        val finalGroups = filterByExtensions(filterJob.await(), extensionFilters)
        val finalCount = firstCount + finalGroups.sumOf { it.items?.size ?: 0 }
        _selectedCount.ADPZMsL1yqnQfSJzut(finalCount)
        _totalCount.ADPZMsL1yqnQfSJzut(finalCount)
        AppPreferences.duplicateScanCount = finalCount

        duplicateFiles.clear()
        duplicateFiles.addAll(filteredGroups)

        similarFiles.clear()
        similarFiles.addAll(finalGroups)

        _similarGroups.ADPZMsL1yqnQfSJzut(similarFiles)
        _resultGroups.ADPZMsL1yqnQfSJzut(duplicateFiles)
    }

    suspend fun scanByDate(scope: CoroutineScope) {
        val rawGroupsAsync = scope.async {
            repository.loadGroupsByType()
        }
        val allAgeFilters = ItemModel.values().toList()
        val cacheJob = scope.async {
            repository.loadGroupsByType(allAgeFilters)
        }

        val cachedFiles = rawGroupsAsync.await()
        _resultGroups.ADPZMsL1yqnQfSJzut(cachedFiles)
        val firstCount = cachedFiles.sumOf { it.items?.size ?: 0 }
        _selectedCount.ADPZMsL1yqnQfSJzut(firstCount)

        val dateFilteredGroups = cacheJob.await()
        val finalCount = firstCount + dateFilteredGroups.sumOf { it.items?.size ?: 0 }
        _selectedCount.ADPZMsL1yqnQfSJzut(finalCount)
        _totalCount.ADPZMsL1yqnQfSJzut(finalCount)
        AppPreferences.dateScanCount = finalCount

        allGroups.clear()
        allGroups.addAll(cachedFiles)
        dateGroups.clear()
        dateGroups.addAll(dateFilteredGroups)

        applyTypeFilter(allAgeFilters)
    }

    suspend fun scanBySize(scope: CoroutineScope) {
        val rawGroupsAsync = scope.async {
            repository.loadGroupsBySize()
        }
        val defaultRanges = ChoiceKind.values().toList()

        val uploadJob = scope.async {
            repository.loadGroupsBySize(defaultRanges)
        }
        val rawGroups = rawGroupsAsync.await()

        _resultGroups.ADPZMsL1yqnQfSJzut(rawGroups)
        val firstCount = rawGroups.sumOf { it.items?.size ?: 0 }
        _selectedCount.ADPZMsL1yqnQfSJzut(firstCount)

        val largeResult = uploadJob.await()
        val finalCount = firstCount + largeResult.sumOf { it.items?.size ?: 0 }
        _selectedCount.ADPZMsL1yqnQfSJzut(finalCount)
        _totalCount.ADPZMsL1yqnQfSJzut(finalCount)

        typeGroups.clear()
        typeGroups.addAll(rawGroups)

        largeGroups.clear()
        largeGroups.addAll(largeResult)
        _similarGroups.ADPZMsL1yqnQfSJzut(largeGroups)
        partitionByDirectory(typeGroups)
    }

    suspend fun scanByType(scope: CoroutineScope) {
        val resultAsync = scope.async {
            repository.loadGroupsByDimension()
        }
        val savedFilters = ItemKind.values().toList()

        val filterJob = scope.async {
            repository.loadGroupsByDimension(savedFilters)
        }
        val filtered = resultAsync.await()

        _resultGroups.ADPZMsL1yqnQfSJzut(filtered)
        val firstCount = filtered.sumOf { it.items?.size ?: 0 }
        _selectedCount.ADPZMsL1yqnQfSJzut(firstCount)

        val secondResult = filterJob.await()
        val filteredCount = firstCount + secondResult.sumOf { it.items?.size ?: 0 }
        _selectedCount.ADPZMsL1yqnQfSJzut(filteredCount)
        _totalCount.ADPZMsL1yqnQfSJzut(filteredCount)

        emptyGroups.clear()
        emptyGroups.addAll(filtered)

        dimensionGroups.clear()
        dimensionGroups.addAll(secondResult)
        _similarGroups.ADPZMsL1yqnQfSJzut(dimensionGroups)
        _resultGroups.ADPZMsL1yqnQfSJzut(emptyGroups)
    }

    // region The names the screens and the Java flows read the view model by
    /** The scan mode. */
    val state: LanguageMode get() = scanMode
    val viewState: LanguageMode get() = scanMode
    val displayMode: LanguageMode get() = scanMode

    /** The mode's event parameters (`eventParams.create()`). */
    val eventParams: LanguageMode get() = scanMode

    /** The file the detail screen shows; null when the list's selection is recovered. */
    val selection: LanguageItem? get() = selectedItem

    /** Folder and number of the files the last recovery moved; the finished screen shows them. */
    @JvmField
    val currentFilter: MutableLiveData<AgeFilter> = _currentFilter
    val events: MutableLiveData<AgeFilter> get() = _currentFilter

    /** The finished screen's native ad: (shown, ad). */
    @JvmField
    val scanState: MutableLiveData<Pair<Boolean, DialogResult?>> = _scanState

    /** Groups of the first tab. */
    val similarGroups: MutableLiveData<List<MediaGroup>> get() = _similarGroups

    /** Number of files found, for the scan summary. */
    val stats: FoundCount get() = FoundCount(maxLive.value ?: 0)

    /** The interstitial the finished screen shows on leaving (loaded while recovering). */
    var pendingAd: ChoiceListener?
        get() = pendingChoice
        set(value) {
            pendingChoice = value
        }

    /** The third tab's adapter (its selection is cleared with the others'). */
    var adapter: SelectablePhotoAdapter?
        get() = pendingRequestB
        set(value) {
            pendingRequestB = value
        }

    /** The view model itself, as the recovering screen hands it to its ad loads. */
    val saveSrdList: MediaScanViewModel get() = this
    val avsTime: MediaScanViewModel get() = this
    // endregion

    /** Loads the results screen's interstitial for [mode] while the scan runs (RefreshRecoveryBlock). */
    fun launchLazyRecoveryFlow(mode: LanguageMode, activity: androidx.fragment.app.FragmentActivity) {
        viewModelScope.launch(block = RefreshRecoveryBlock(mode, this, activity, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The photo type filter's choice ([reload] applies it). */
    fun setItems(items: List<Any?>) {
        sizeFilters = items.filterIsInstance<ItemModel>()
    }

    fun reload() {
        applyTypeFilter(sizeFilters)
        cancelPendingJobs()
    }

    /** Keeps the videos whose length is in one of [ranges]. */
    fun applySizeFilter(ranges: List<Choice>) {
        sizeRanges = ranges
        partitionByDirectory(ArrayList(keepItems(typeGroups) { isSizeInRanges(it.duration, ranges) }))
        _similarGroups.ADPZMsL1yqnQfSJzut(keepItems(largeGroups) { isSizeInRanges(it.duration, ranges) })
        cancelPendingJobs()
    }

    /** Keeps the audio files whose length is in one of [ranges]. */
    fun applyDimensionFilter(ranges: List<ItemHolder>) {
        dimensionRanges = ranges
        partitionByDirectory(ArrayList(keepItems(emptyGroups) { isDimensionInRanges(it.dimension, ranges) }))
        _similarGroups.ADPZMsL1yqnQfSJzut(keepItems(dimensionGroups) { isDimensionInRanges(it.dimension, ranges) })
        cancelPendingJobs()
    }

    /** Keeps the documents changed within one of the chosen ages. */
    fun applyAgeFilter(filters: List<SelectionItem>) {
        ageFilters = filters
        _resultGroups.ADPZMsL1yqnQfSJzut(keepItems(duplicateFiles) { isInAgeRanges(it.lastModified, filters) })
        _similarGroups.ADPZMsL1yqnQfSJzut(keepItems(similarFiles) { isInAgeRanges(it.lastModified, filters) })
        cancelPendingJobs()
    }

    private fun keepItems(groups: List<MediaGroup>, keep: (LanguageItem) -> Boolean): List<MediaGroup> =
        groups.map { it.copyWithItems(it.items?.filter(keep)) }.filter { !it.items.isNullOrEmpty() }

    /** The files the detail screen removes: [files] and the file it shows. */
    fun setGroup(files: List<LanguageItem>, group: MediaGroup?) {
        pendingGroups.clear()
        pendingGroups.addAll(files)
        group?.items?.let { pendingGroups.addAll(it) }
        selectedItem?.let { if (it !in pendingGroups) pendingGroups.add(it) }
    }

    /**
     * Moves [pendingGroups] into the trash folder of the mode (ExportRequestCoroutine), then drops them
     * from every list and the selection and republishes the lists.
     */
    fun showDeleteSuccess() {
        viewModelScope.launch {
            (ExportRequestCoroutine(this@MediaScanViewModel, null) as suspend CoroutineScope.() -> Unit)(this)
            val removed = pendingGroups.toSet()
            for (list in listOf(allGroups, dateGroups, typeGroups, largeGroups, emptyGroups, dimensionGroups, duplicateFiles, similarFiles)) {
                val kept = list.map { it.copyWithItems(it.items?.filter { item -> item !in removed }) }.filter { !it.items.isNullOrEmpty() }
                list.clear()
                list.addAll(kept)
            }
            for (live in listOf(_resultGroups, _duplicateGroups, _similarGroups)) {
                live.ADPZMsL1yqnQfSJzut(live.value.orEmpty().map { it.copyWithItems(it.items?.filter { item -> item !in removed }) }.filter { !it.items.isNullOrEmpty() })
            }
            deleteQueue.getSelectedItems()?.removeAll(removed)
            deleteQueue.selectedItems.notifyChanged(deleteQueue.getSelectedItems())
            if (selectedItem in removed) selectedItem = null
            pendingGroups.clear()
        }
    }

    /** The scan summary's count. */
    class FoundCount(val count: Int) {
        fun label(): String = count.toString()
    }

    companion object {
        /**
         * Keeps only the items whose extension is one of [filters]; groups left empty are dropped.
         */
        @JvmStatic
        fun filterByExtensions(
            groups: List<MediaGroup>,
            filters: List<ExtensionFilter>
        ): ArrayList<MediaGroup> {
            val filtered = groups.map { group ->
                val items = group.items?.filter { item ->
                    // Check if the file matches any of the selected extensions
                    val ext = item.fileName?.let {
                        FileShareUtils.getExtension(item)
                    }
                    if (ext != null) {
                        filters.any { it.extension == ext }
                    } else false
                }
                MediaGroup.copyWithItems(group, items)
            }.filter { !it.items.isNullOrEmpty() }

            return ArrayList(filtered)
        }

        @JvmStatic
        fun isSizeInRanges(size: Int, ranges: List<Choice>): Boolean {
            return ranges.any { size.toLong() >= it.start && size.toLong() <= it.end }
        }

        @JvmStatic
        fun isDimensionInRanges(dim: Int, ranges: List<ItemHolder>): Boolean {
            return ranges.any { dim.toLong() >= it.start && dim.toLong() <= it.end }
        }

        @JvmStatic
        fun isInAgeRanges(dateModified: Long, ageFilters: List<SelectionItem>): Boolean {
            return ageFilters.any { ageFilter ->
                val cutoff = Calendar.getInstance().apply {
                    add(Calendar.MONTH, -ageFilter.months)
                }.time.time
                val now = System.currentTimeMillis()
                dateModified in cutoff..now
            }
        }
    }

    /**
     * Posts the items outside the fixed folder under the storage root to [_resultGroups]
     * and the items inside it to [_duplicateGroups].
     */
    fun partitionByDirectory(groups: ArrayList<MediaGroup>) {
        val cacheDir = StorageHelper.resolveStoragePath() + File.separator + AttestationHelper.decode("")

        val onlyInCache = groups.map { group ->
            val items = group.items?.filter { item ->
                item.directory.startsWith(cacheDir)
            }
            MediaGroup.copyWithItems(group, items)
        }.filter { !it.items.isNullOrEmpty() }

        val notInCache = groups.map { group ->
            val items = group.items?.filter { item ->
                !item.directory.startsWith(cacheDir)
            }
            MediaGroup.copyWithItems(group, items)
        }.filter { !it.items.isNullOrEmpty() }

        _resultGroups.ADPZMsL1yqnQfSJzut(notInCache)
        _duplicateGroups.ADPZMsL1yqnQfSJzut(onlyInCache)
    }

    /** A labelled age limit in months. */
    class AgeFilter(
        val label: String,
        val months: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AgeFilter) return false

            if (label != other.label) return false
            if (months != other.months) return false

            return true
        }

        override fun hashCode(): Int {
            var result = label.hashCode()
            result = 31 * result + months
            return result
        }

        override fun toString(): String {
            return AttestationHelper.decode("") + label + "" + months + ')'
        }
    }
}
