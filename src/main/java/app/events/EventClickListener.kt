package app.events

import ads.loading.JunkCleanFragment
import ads.loading.ValidateSelectionCoroutine
import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The junk clean's close button (kind 9): leaves once every category is scanned, else says it is still scanning. */
class EventClickListener(private val fragment: JunkCleanFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = fragment.activity ?: return
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(
            block = ValidateSelectionCoroutine(viewModel, activity, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
