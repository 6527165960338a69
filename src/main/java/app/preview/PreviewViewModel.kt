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
    private val repository: CacheHolder,
    private val settings: DialogState,
    private val navigation: AnalyticsTracker
) : ViewModel() {

    private val itemsState = MutableLiveData<List<ShareContent>>(emptyList())
    val itemsSource: LiveData<List<ShareContent>> = itemsState

    private val pendingOpen = MutableLiveData<ShareContent?>()
    val pendingOpenSource: LiveData<ShareContent?> = pendingOpen

    private val loadingState = MutableLiveData(false)
    val loadingSource: LiveData<Boolean> = loadingState

    private val refreshingState = MutableLiveData(false)
    val refreshingSource: LiveData<Boolean> = refreshingState

    private val emptyState = MutableLiveData(false)
    val emptySource: LiveData<Boolean> = emptyState

    val urlBuilder = LogBuffer()

    private val resultState = MutableLiveData<DialogResult?>()
    val resultSource: LiveData<DialogResult?> = resultState

    private val historyState = MutableLiveData<List<ShareContent>>(emptyList())
    val historySource: LiveData<List<ShareContent>> = historyState

    private val errorState = MutableLiveData(false)
    val errorSource: LiveData<Boolean> = errorState

    private val eventState = MutableLiveData<DialogResult?>()
    val eventSource: LiveData<DialogResult?> = eventState

    private val pendingList = arrayListOf<ShareContent>()
    private var isSyncing = false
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
}
