package app.preview

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attest.AttestationHelper
import app.background2.CacheHolder
import app.logging.LogBuffer
import kotlinx.coroutines.launch
import sdk.config.AnalyticsTracker
import sdk.config.DialogResult
import sdk.config.DialogState
import share.model.ShareContent

class PreviewViewModel(
    private val context: Context,
    @JvmField val repository: CacheHolder,
    @JvmField val settings: DialogState,
    @JvmField val navigation: AnalyticsTracker
) : ViewModel() {

    @JvmField val itemsState = MutableLiveData<List<ShareContent>>(emptyList())
    val itemsSource: LiveData<List<ShareContent>> = itemsState

    @JvmField val pendingOpen = MutableLiveData<ShareContent?>()
    val pendingOpenSource: LiveData<ShareContent?> = pendingOpen

    @JvmField val loadingState = MutableLiveData(false)
    val loadingSource: LiveData<Boolean> = loadingState

    private val refreshingState = MutableLiveData(false)
    val refreshingSource: LiveData<Boolean> = refreshingState

    private val emptyState = MutableLiveData(false)
    val emptySource: LiveData<Boolean> = emptyState

    val urlBuilder = LogBuffer()

    @JvmField val resultState = MutableLiveData<DialogResult?>()
    val resultSource: LiveData<DialogResult?> = resultState

    @JvmField val historyState = MutableLiveData<List<ShareContent>>(emptyList())
    val historySource: LiveData<List<ShareContent>> = historyState

    @JvmField val errorState = MutableLiveData(false)
    val errorSource: LiveData<Boolean> = errorState

    @JvmField val eventState = MutableLiveData<DialogResult?>()
    val eventSource: LiveData<DialogResult?> = eventState

    @JvmField val pendingList = arrayListOf<ShareContent>()
    @JvmField var isSyncing = false
    private var flagged = false

    init {
        urlBuilder.append(AttestationHelper.decode(""))
    }

    fun loadItems() = viewModelScope.launch(block = LoadPagesCoroutine(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

    // Clears a pending item or loading state; otherwise requests a refresh.
    fun toggleFlag() {
        if (pendingOpen.value != null || loadingState.value == true) {
            pendingOpen.value = null
            loadingState.value = false
        } else {
            refreshingState.value = true
        }
    }

    fun openPrimary(item: ShareContent) {
        runCatching { context.startActivity(item.buildShareIntent()) }
    }

    fun openSecondary(item: ShareContent) {
        runCatching { context.startActivity(item.buildViewIntent()) }
    }

    /** Set once the screen's one-time start (ImportOnceTask) has run. */
    @JvmField
    var started = false

    /** This screen's event lines (those of [urlBuilder]). */
    val session = Session(urlBuilder.lines)

    class Session(@JvmField val previewUrl: List<String>)

    /** Marks whether a row's block is open (the list's row icons open and close it). */
    fun setBlock(open: Boolean) {
        flagged = open
    }

    /** Asks to delete [item] from the backup: it stays pending until [deletePending] or [toggleFlag]. */
    fun onShareContent(item: ShareContent) {
        pendingOpen.value = item
    }

    /** Deletes the pending message from the backup (ScanProgressLoop). */
    fun deletePending() {
        val item = pendingOpen.value ?: return
        viewModelScope.launch(block = ScanProgressLoop(this, item, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /** Opens the message's conversation ([openSecondary]). */
    fun requestShare(item: ShareContent) = openSecondary(item)

    /** Shares the message's text ([openPrimary]). */
    fun share(item: ShareContent?) {
        if (item != null) openPrimary(item)
    }
}
