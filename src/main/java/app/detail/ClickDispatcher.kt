/*
 * Routes clicks from many screens through one View.OnClickListener, choosing the work by the
 * integer kind and casting target to the type that kind expects. Some branches only pass the
 * target and the clicked view to a helper on the target's own class. The others do screen work:
 * navigating, finishing, toggling view visibility, tracking events, or launching coroutines in
 * viewModelScope or lifecycleScope. Any kind outside 0 to 12 falls to the last branch, which
 * treats target as InnerNativeMgr.
 */
package app.detail

import ads.loading.JunkCleanFragment
import ads.loading.OptionsDialogFragment
import ads.loading.ValidateSelectionCoroutine
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.attest.CommonText
import app.edgetoedge.registerListener
import app.home.LanguageMode
import app.permission2.DebouncedDismissTask
import app.permission2.DelayedRefreshJob
import app.permission2.FileSelectFragment
import app.permission2.LoadListCountJob
import app.permission2.RequestAndThenLambda
import app.permission2.ResetStateAction
import app.braleria.ui.BraleRiaResultsFragment
import app.braleria.ui.ScanFinishCallback
import app.preview.PendingItemsLoader
import app.preview.SearchResultsFragment
import app.recovery.files.ResultsFragment
import app.state.AppStateHolder
import kotlin.Lazy as LazyHolder
import com.applovin.impl.mediation.debugger.ui.testmode.a
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.ui.home.HomeActivity
import com.priratec.recovery.valuesper.ui.settings.SettingsActivity
import com.tp.adx.sdk.InnerNativeMgr
import com.tradplus.crosspro.ui.ApkConfirmDialogCNActivity
import kotlinx.coroutines.launch
import sdk.config.AnalyticsTracker

/**
 * The code that creates this listener must pair kind with a target of the matching type, because
 * nothing checks the pairing when the object is built.
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    /**
     * The casts run only at click time, so a mismatched target and kind throws ClassCastException
     * on the click, not when the listener is built.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> run {
                val self = target as MainFragment
                self.navigator.navigate(
                    CommonText.AttestationHelper.decode(""),
                    null,
                )
                // This runs with the fragment as implicit receiver, so RequestBuilderFactory can
                // reach the fragment's members directly.
                with(self) { RequestBuilderFactory(LanguageMode.DEFAULT) }
            }
            // Kinds 1, 5, 6 and 7 do nothing here beyond handing the target and the clicked view
            // to a helper on the target's class.
            1 -> run {
                val self = target as ComponentFrameLayout
                ComponentFrameLayout.L(self, v)
            }
            2 -> run {
                val self = target as HomeActivity
                self.navigator.navigate(
                    CommonText.AttestationHelper.decode(""),
                    null,
                )
                with(self) { AdByType(LanguageMode.DEFAULT) }
            }
            3 -> run {
                val self = target as SettingsActivity
                self.finish()
            }
            // Kind 4 shows the empty-state message in place of the list and spinner, then moves
            // focus to the retry button.
            4 -> run {
                val self = target as ResultsFragment
                self.binding.resultsList.visibility = View.GONE
                self.binding.emptyState.message.visibility = View.VISIBLE
                self.binding.progress.visibility = View.GONE
                self.binding.emptyState.retryButton.requestFocus()
            }
            5 -> run {
                val self = target as a
                a.AWoM(self, v)
            }
            6 -> run {
                val self = target as SoundImageView
                SoundImageView.AWoM(self, v)
            }
            7 -> run {
                val self = target as ApkConfirmDialogCNActivity
                ApkConfirmDialogCNActivity.he41V68FLB4ICETsPDPS(self, v)
            }
            8 -> run {
                val self = target as BraleRiaResultsFragment
                // The ScanFinishCallback is built with totalItems fixed at 1, and ensureAccessThen
                // decides whether and when it runs.
                self.ensureAccessThen(
                    ScanFinishCallback(
                        self = self,
                        totalItems = 1,
                    ),
                )
            }
            9 -> run {
                val self = target as JunkCleanFragment
                // requireActivity throws instead of returning null when the fragment is detached,
                // so when it returns, the let block always runs.
                self.requireActivity()?.let { activity ->
                    self.viewModel.viewModelScope.launch {
                        ValidateSelectionCoroutine(
                            viewModel = self.viewModel,
                            activity = activity,
                        )
                    }
                }
            }
            10 -> run {
                // Reading value forces the lazy on first access; both casts throw if the held type
                // differs. The event is tracked before dismiss runs.
                val self = target as OptionsDialogFragment
                ((self.trackerLazy as LazyHolder<*>).value as AnalyticsTracker).track(
                    CommonText.AttestationHelper.decode(""),
                    null,
                )
                self.dismiss()
            }
            11 -> run {
                val self = target as SearchResultsFragment
                // The filter keeps the order of items. For example, subjects A, B, C with
                // selection {C, A} give A, C, and an empty selection passes an empty list to the
                // loader.
                val selectedContent = self.items.filter { item ->
                    item.subject in self.selectedItems
                }
                self.viewModel.viewModelScope.launch {
                    PendingItemsLoader(
                        viewModel = self.viewModel,
                        items = selectedContent,
                    )
                }
                // launch returns at once, so the listener is registered before PendingItemsLoader
                // finishes.
                AppStateHolder.stateOf(self).registerListener(
                    scope = self.lifecycleScope,
                    ownerId = R.id.b1,
                )
            }
            12 -> run {
                val self = target as FileSelectFragment
                self.adViewModel.track(
                    CommonText.AttestationHelper.decode(""),
                    self.viewModel.logBuilder.eventName,
                )
                val selectedEntries = self.items
                    .filter { item -> item.subject in self.selectedItems }
                self.viewModel.viewModelScope.launch {
                    LoadListCountJob(
                        viewModel = self.viewModel,
                        items = selectedEntries,
                    )
                }
                // onEnabledChanged is invoked only if it has been set.
                self.backCallback.isEnabled = true
                self.backCallback.onEnabledChanged?.invoke()
                // Here activity may be null, and then ResetStateAction is skipped. By contrast,
                // requireActivity further down throws in that case.
                self.activity?.let { activity ->
                    self.viewModel.viewModelScope.launch {
                        ResetStateAction(
                            viewModel = self.viewModel,
                            activity = activity,
                        )
                    }
                }
                self.binding.loadingView.visibility = View.GONE
                self.binding.contentView.visibility = View.VISIBLE
                // The start time and the job handle are captured first so that every
                // DebouncedDismissTask built later shares them.
                val scanStartTime = System.currentTimeMillis()
                val delayedRefreshJob = self.lifecycleScope.launch {
                    DelayedRefreshJob(self)
                }
                val viewModel = self.viewModel
                val activity = self.requireActivity()
                // This lambda is not run here. Each call builds a new DebouncedDismissTask from
                // the captured values.
                val onContentReady = {
                    DebouncedDismissTask(
                        self = self,
                        delayedRefreshJob = delayedRefreshJob,
                        scanStartTime = scanStartTime,
                    )
                }
                viewModel.viewModelScope.launch {
                    RequestAndThenLambda(
                        viewModel = viewModel,
                        activity = activity,
                        onContentReady = onContentReady,
                    )
                }
            }
            else -> run {
                // Every kind not matched above lands here, including negative values.
                val self = target as InnerNativeMgr
                self.c(v)
            }
        }
    }

}
