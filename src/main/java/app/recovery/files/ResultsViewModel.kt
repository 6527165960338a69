package app.recovery.files

import android.content.Context
import java.util.concurrent.atomic.AtomicReference

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import sdk.config.AnalyticsTracker as EventTracker
import sdk.config.DialogState as PreferenceStore
import sdk.config.DialogResult as ResultEvent
import share.model.ShareContent as RecoveredFile
import app.background2.CacheHolder as RecoveryRepository
import app.screen.ScreenName
import app.strings.StringCipher

/**
 * Состояние экрана со списком найденных файлов.
 */
class ResultsViewModel(
    val context: Context,
    @JvmField val repository: RecoveryRepository,
    @JvmField val preferences: PreferenceStore,
    @JvmField val tracker: EventTracker,
) : ViewModel() {
    var busy = false
    val mutableItems = MutableLiveData<List<RecoveredFile>>(emptyList())
    val items: MutableLiveData<List<RecoveredFile>> = mutableItems
    val mutableSelectedItem = MutableLiveData<RecoveredFile?>()
    @JvmField val selectedItem: MutableLiveData<RecoveredFile?> = mutableSelectedItem
    val mutableSearching = MutableLiveData(false)
    val searching: MutableLiveData<Boolean> = mutableSearching
    val screenName = ScreenName().apply { set(StringCipher.decode("")) }
    val mutableExitRequested = MutableLiveData(false)
    val exitRequested: MutableLiveData<Boolean> = mutableExitRequested
    val mutableResultEvent = MutableLiveData<ResultEvent?>()
    val resultEvent: MutableLiveData<ResultEvent?> = mutableResultEvent
    val allItems = ArrayList<RecoveredFile>()

    fun handleBack() {
        if (mutableSelectedItem.value == null && mutableSearching.value != true) {
            mutableExitRequested.value = true
        } else {
            mutableSelectedItem.value = null
            mutableSearching.value = false
        }
    }

    fun openItem(item: RecoveredFile) {
        runCatching { context.startActivity(item.buildShareIntent()) }
    }

    /** The restored messages as loaded (ReloadFilesCoroutine), less those deleted since. */
    @JvmField
    val selections = ArrayList<RecoveredFile>()

    /** The list the screen shows ([items]). */
    @JvmField
    val itemsData = mutableItems

    /** True while a message is being deleted (FileListRefresher). */
    @JvmField
    val isLoading = MutableLiveData(false)

    /** Set once the screen's one-time start (ShowOnceDialogAction) has run. */
    @JvmField
    var pending = false

    /** The screen's native ad, or none ([resultEvent]). */
    @JvmField
    val navigation = mutableResultEvent

    /** The message the user picked, for the actions on it (share, delete). */
    @JvmField
    val pendingShare = AtomicReference<RecoveredFile?>()

    /** A failed load; the list is shown only while there is none. */
    @JvmField
    val pendingError = MutableLiveData<Throwable?>(null)

    /** A row was picked: it becomes the message the actions work on. */
    fun onShareSelected(item: RecoveredFile) {
        pendingShare.set(item)
        mutableSelectedItem.value = item
    }

    /** Shares the message ([openItem]). */
    fun handleShare(item: RecoveredFile) = openItem(item)
}
