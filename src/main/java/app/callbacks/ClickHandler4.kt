/*
 * One click listener class serves many screens. The constructor's id selects a branch, and f is
 * cast to the type that branch expects, so whoever creates the listener must pair id and target
 * correctly. Most branches log an open event first and then dismiss a dialog, navigate, or start a
 * load. Any id not listed falls to the else branch, which requires a ConfirmDialogFragment.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.attest.CommonText
import app.detail.LoadItemsContinuation
import app.detail.RecoverFileListFragment
import app.popup.ConfirmDialogFragment
import app.dispatch2.ActionRunnable
import app.dispatch2.ActionRunner
import ads.loading.FileListAdapter
import app.home.LanguageMode
import app.home.ResultAction
import app.loading.LoadingDialog
import app.navigation.navController
import app.permission.PermissionDialogFragment
import app.permission2.DismissDialogLambda
import app.permission2.ResultFragment
import app.permission2.ResultFragment2
import app.permission2.ViewState
import app.recovery.support.ActivityFinishAction
import app.routing.navigateWhenReady
import com.facebook.login.kdA1R_2
import com.google.android.material.datepicker.MaterialDatePicker
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.ui.language.LanguageActivity as AppLangEntry
import com.priratec.recovery.valuesper.ui.home.HomeActivity
import com.priratec.recovery.valuesper.ui.home.RecoveryDialogFragment
import com.priratec.recovery.valuesper.ui.home.ScanProgressFragment
import com.priratec.recovery.valuesper.ui.settings.SettingsActivity
import com.smartdigimkt.sdk.basead.ui.h5template.WTWebViewSplashATView
import com.tradplus.crosspro.ui.ApkConfirmCNPopupWindow
import kotlinx.coroutines.launch

/** Click listener whose action on the target [f] is chosen by [id]. */
class ClickHandler4(val f: Any, val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            // Sets the mode and requests the data before navigating.
            0 -> (f as HomeFragment).run {
                eventLog.logOpen(CommonText.resolve(""), null)
                viewModel.items = LanguageMode.STANDARD
                viewModel.loadData()
                navController.navigate(R.id.oc)
            }

            1 -> (f as RecoverFileListFragment).run {
                eventLog.logOpen(CommonText.resolve(""), null)
                // Navigation is queued on lifecycleScope, while item loading runs in
                // viewModelScope. Because of this, the load keeps running even after this
                // fragment's lifecycle ends.
                navigateWhenReady(navController, lifecycleScope, R.id.nt)
                viewModel.viewModelScope.launch(block = LoadItemsContinuation(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }

            2 -> ComponentLinearLayout.L(f as ComponentLinearLayout, view)
            // Dismisses without a state-loss check. It then reports the finished scan only if the
            // host activity implements the listener; otherwise the dialog simply closes.
            3 -> (f as ScanProgressFragment).run {
                dismissAllowingStateLoss()
                (activity as? ScanProgressFragment.Listener)?.onScanFinished()
            }

            4 -> (f as HomeActivity).run {
                eventLog.logOpen(CommonText.resolve(""), null)
                // The true flag and ActionRunner(this, 2) are handed to ensureStoragePermission,
                // which decides what runs once permission is settled.
                ensureStoragePermission(true, ActionRunner(this, 2))
            }

            5 -> (f as RecoveryDialogFragment).run {
                dismiss()
                eventLog.logOpen(CommonText.resolve(""), null)
            }

            // The settings activity itself serves as the Context for the Intent that opens the
            // language screen.
            6 -> (f as SettingsActivity).startActivity(Intent(f, AppLangEntry::class.java))
            7 -> (f as WTWebViewSplashATView).b(view)
            8 -> (f as PermissionDialogFragment).run {
                eventLog.logOpen(CommonText.resolve(""), null)
                dismiss()
                // The result goes to the parent fragment when it implements ResultListener, and
                // otherwise to the activity. If neither implements it, the dialog just closes.
                val k = (parentFragment as? PermissionDialogFragment.ResultListener)
                    ?: (activity as? PermissionDialogFragment.ResultListener)
                k?.onResult()
            }

            9 -> (f as kdA1R_2).he41V68FLB4ICETsPDPS()
            10 -> MaterialDatePicker.Hi(f as MaterialDatePicker<*>, view)
            11 -> ApkConfirmCNPopupWindow.L(f as ApkConfirmCNPopupWindow, view)
            12 -> (f as FileListAdapter).items.invoke()
            13 -> (f as ResultFragment).run {
                // ResultAction(f, 7) is the fallback. The permission state is replaced with
                // ViewState(null, true) right after its content is read, so a second click finds
                // no content and runs the fallback directly.
                val a = ResultAction(f, 7)
                val vm = viewModel
                val m = vm.permissionState.content
                vm.permissionState = ViewState(null, true)
                // The stored content is shown only when it reports isAvailable, with the fallback
                // passed inside an ActionRunnable. When the content is missing or unavailable, the
                // fallback runs at once.
                if (m != null && m.isAvailable()) m.show(requireActivity(), ActionRunnable(1, a, this))
                else a.invoke()
            }

            14 -> (f as ResultFragment2).run {
                eventLog.logOpen(CommonText.resolve(""), viewModel().logBuilder.paramValue)
                val a = ActivityFinishAction(f, 6)
                val s = viewModel().rationaleState
                // Finishes at once only when the rationale has loaded and has no content. While it
                // is still loading, or when it has content, a loading dialog is shown instead, and
                // a coroutine receives the click time, the dialog and the finish action.
                if (s.isLoaded && s.content == null) a.invoke()
                else LoadingDialog().also {
                    it.show(childFragmentManager, ResultFragment2.loadingTag)
                }.also {
                    // Running on lifecycleScope ties this coroutine to the fragment, so it is
                    // cancelled if the fragment is destroyed before the coroutine completes.
                    lifecycleScope.launch(
                        block = DismissDialogLambda(f, System.currentTimeMillis(), it, a, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                    )
                }
            }

            else -> (f as ConfirmDialogFragment).dismissAllowingStateLoss()
        }
    }
}
