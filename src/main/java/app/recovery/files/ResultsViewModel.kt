package app.recovery.files

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.common.EventTracker
import app.common.PreferenceStore
import app.common.ResultEvent
import app.model.RecoveredFile
import app.repository.RecoveryRepository
import app.screen.ScreenName
import app.strings.StringCipher

/**
 * Состояние экрана со списком найденных файлов.
 */
class ResultsViewModel(
    val context: Context,
    val repository: RecoveryRepository,
    val preferences: PreferenceStore,
    val tracker: EventTracker,
) : ViewModel() {
    var busy = false
    val mutableItems = MutableLiveData<List<RecoveredFile>>(emptyList())
    val items: MutableLiveData<List<RecoveredFile>> = mutableItems
    val mutableSelectedItem = MutableLiveData<RecoveredFile?>()
    val selectedItem: MutableLiveData<RecoveredFile?> = mutableSelectedItem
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
}
