package app.permission2

import android.content.Intent
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.recovery.support.ActivityFinishAction
import dialog.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.attest.AttestationHelper
import app.home.LanguageMode
import calsaRel.LayoutHelper
import com.priratec.recovery.valuesper.R
import layout.DialogMode
import sdk.config.DialogResult

/*
 * The contact screens' own callbacks, by the kinds their decompiled screens name them with (the
 * merged callback classes of other screens held these cases).
 */

/**
 * The list page's buttons: 13 clears the search, 12 starts the result page's ad load and saves the
 * chosen entries (after the rewarded ad).
 */
class FileSelectClickListener(private val fragment: FileSelectFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            13 -> fragment.binding.header.searchInput.setText("")
            12 -> {
                fragment.activity?.let { activity ->
                    fragment.viewModel.viewModelScope.launch { fragment.viewModel.resetStateAction(activity) }
                }
                fragment.startSaveFlow()
            }
        }
    }
}

/**
 * The last page's button (kind 14): closes the contact recovery ([ActivityFinishAction] 6) at once
 * when the page's ad has loaded as none, else behind the loading dialog once the ad's load has ended
 * and the ad, if one loaded, has closed ([DismissDialogLambda]).
 */
class DoneClickListener(private val fragment: ResultFragment2, @Suppress("UNUSED_PARAMETER") kind: Int) : View.OnClickListener {
    override fun onClick(view: View?): Unit = with(fragment) {
        adManager.logEvent(AttestationHelper.decode(""), viewModel.logBuilder.params)
        val done = ActivityFinishAction(this, 6)
        val state = viewModel.rationaleState
        if (state.isLoaded && state.content == null) {
            done()
        } else {
            val dialog = LoadingDialog()
            dialog.show(childFragmentManager, ResultFragment2.loadingTag)
            @Suppress("UNCHECKED_CAST")
            lifecycleScope.launch(block = DismissDialogLambda(this, System.currentTimeMillis(), dialog, done, null)
                as suspend CoroutineScope.() -> Unit)
        }
    }
}
