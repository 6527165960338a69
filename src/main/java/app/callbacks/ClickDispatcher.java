/*
 * Routes a click to one of many screen actions by a kind number fixed at construction, casting
 * target to the class that branch needs. Most branches log an analytics event through the target's
 * tracker, then navigate, dismiss a dialog, finish an activity, open a popup or launch a coroutine
 * in the target's lifecycle scope. Kinds 0 through 17 each have their own case, and any other
 * value falls to the default, which reloads a ResultsFragment's view model. A target of the wrong
 * class for its kind fails with ClassCastException at the first cast.
 */
package app.callbacks;

import app.attest.CommonText;
import kotlinx.coroutines.BuildersKt;
import app.dispatch2.UpdateAction;
import app.detail.DataLambda;
import app.detail.MainFragment;
import app.detail.RecoverFileListFragment;
import app.filter.EnumNameMatcher;
import app.filter.Filter;
import app.filter.HourRangeFilter;
import app.filter.IntRangeFilter;
import app.filter.RecentMonthsFilter;
import app.dialog.FullWidthDialogFragment;
import AlriTix.GuideFlowCoroutine;
import app.handlers.SelectionLambda;
import app.item.ItemOption;
import kotlin.Lazy;
import app.permission.PermissionDialogFragment;
import app.braleria.ui.RecoveryFragment;
import app.picker.FilterPopup;
import app.picker.ItemPickerPopup;
import app.picker.OptionPopup;
import app.picker.SortPopup;
import app.photo.flow.CallbackDispatcher;
import app.prompt.PromptDialog;
import app.results.ResultsFragment;
import app.share.shareHandler;
import app.size.SizeOption;
import app.state.AppStateHolder;
import ads.loading.FileListAdapter;
import sdk.config.AnalyticsTracker;
import share.model.ShareContent;
import ui.options.PopupBuilder;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.mbridge.msdk.config.dynamic.baseview.ComponentListView;
import com.priratec.recovery.valuesper.R;
import com.priratec.recovery.valuesper.common.AppPreferences;
import com.priratec.recovery.valuesper.ui.guide.GuideActivity;
import com.priratec.recovery.valuesper.ui.home.HomeActivity;
import com.priratec.recovery.valuesper.ui.home.ScanProgressFragment;
import com.tradplus.crosspro.ui.ApkConfirmCNPopupWindow;
import com.tradplus.crosspro.ui.ApkConfirmPopupWindow;

// Shared click listener; the action run is chosen by kind.
public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * Both values are stored unchanged; target must be of the class the kind's branch casts to,
     * for example kind 4 needs a MainFragment and kind 16 a PromptDialog.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object a = target;
        switch (kind) {
            case 0:
                // Goes back through the activity's back dispatcher; a fragment not attached to an
                // activity makes the click do nothing.
                ComponentActivity componentActivity = ((ScanFragment) a).getActivity();
                if (componentActivity != null) {
                    OnBackPressedDispatcher onBackPressedDispatcher = componentActivity.getOnBackPressedDispatcher();
                    if (onBackPressedDispatcher != null) {
                        onBackPressedDispatcher.onBackPressed();
                    }
                }
                return;
            case 1:
                HomeFragment homeFragment = (HomeFragment) a;
                // The getClass calls on the fragment and on the checker only serve to throw early
                // if either is null.
                homeFragment.getClass();
                PermissionDialogFragment.PermissionChecker permissionChecker = PermissionDialogFragment.Companion;
                Context requireContext = homeFragment.requireContext();
                permissionChecker.getClass();
                // With permissions granted it logs and navigates to destination R.id.o8; otherwise
                // a stored flag decides between launching a coroutine and showing the permission
                // dialog.
                if (PermissionDialogFragment.PermissionChecker.hasPermissions(requireContext)) {
                    homeFragment.getPreferences().logEvent(CommonText.AttestationHelper.decode(""), null);
                    AppStateHolder.get(homeFragment).navigate(R.id.o8);
                } else {
                    AppPreferences appPreferences = homeFragment.appPreferences;
                    // The flag is reset before the coroutine is launched, so once it reads false,
                    // later clicks without permission take the dialog branch instead.
                    if (appPreferences.isFlagTen()) {
                        appPreferences.resetFlagTen();
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ConsentCheckCoroutine(homeFragment, null));
                    } else {
                        // Showing the dialog on this fragment's child manager makes this
                        // HomeFragment its parent fragment, which the kind 12 branch checks for a
                        // ResultListener.
                        new PermissionDialogFragment(null).show(homeFragment.getChildFragmentManager(), CommonText.AttestationHelper.decode(""));
                    }
                }
                return;
            case 2:
                FullWidthDialogFragment fullWidthDialogFragment = (FullWidthDialogFragment) a;
                fullWidthDialogFragment.getTracker().logEvent(CommonText.AttestationHelper.decode(""), null);
                AppPreferences appPreferences2 = AppPreferences.instance;
                // The flag is cleared on the shared AppPreferences instance; dismissing while
                // allowing state loss keeps the click from throwing after the host has saved its
                // state.
                appPreferences2.setFlagFive(false);
                fullWidthDialogFragment.dismissAllowingStateLoss();
                return;
            case 3:
                ((PopupBuilder) a).selection.setValue(ScanModels.ScanResult.ALL);
                return;
            case 4:
                // Finishes the host activity; a detached fragment makes the click do nothing.
                Activity activity = ((MainFragment) a).getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            case 5:
                RecoverFileListFragment recoverFileListFragment = (RecoverFileListFragment) a;
                // The popup opened depends on the runtime class of the view model's filter, each
                // anchored to the clicked view with a callback holding both the filter and the
                // fragment. A filter of any other class, or null, opens nothing since instanceof
                // is false for null.
                Filter filter = recoverFileListFragment.getViewModel().filter;
                if (filter instanceof EnumNameMatcher) {
                    ItemPickerPopup popup = new ItemPickerPopup(recoverFileListFragment.requireContext(), ((EnumNameMatcher) filter).names);
                    popup.onSelected = new DataLambda(0, filter, recoverFileListFragment);
                    popup.show(recoverFileListFragment.requireActivity(), view);
                } else if ((filter instanceof HourRangeFilter)) {
                    OptionPopup popup = new OptionPopup(recoverFileListFragment.requireContext(), ((HourRangeFilter) filter).rules);
                    popup.onSelected = new SelectionLambda(1, filter, recoverFileListFragment);
                    popup.show(recoverFileListFragment.requireActivity(), view);
                } else if ((filter instanceof IntRangeFilter)) {
                    FilterPopup popup = new FilterPopup(recoverFileListFragment.requireContext(), ((IntRangeFilter) filter).rules);
                    popup.onSelected = new UpdateAction(1, filter, recoverFileListFragment);
                    popup.show(recoverFileListFragment.requireActivity(), view);
                } else if ((filter instanceof RecentMonthsFilter)) {
                    SortPopup popup = new SortPopup(recoverFileListFragment.requireContext(), ((RecentMonthsFilter) filter).rules);
                    popup.onSelected = new CallbackDispatcher(1, filter, recoverFileListFragment);
                    popup.show(recoverFileListFragment.requireActivity(), view);
                }
                return;
            case 6:
                // Passes the target and the clicked view on to ComponentListView.L.
                ComponentListView.L((ComponentListView) a, view);
                return;
            case 7:
                HomeActivity homeActivity = (HomeActivity) a;
                // Logs, then shows a ScanProgressFragment through the activity's host fragment
                // manager.
                homeActivity.getTracker().logEvent(CommonText.AttestationHelper.decode(""), null);
                new ScanProgressFragment().show(homeActivity.getHostFragmentManager(), CommonText.AttestationHelper.decode(""));
                return;
            case 8:
                GuideActivity guideActivity = (GuideActivity) a;
                guideActivity.getService().logEvent(CommonText.AttestationHelper.decode(""), null);
                // The guide flow runs in the activity's lifecycle scope, so it is cancelled when
                // the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(guideActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GuideFlowCoroutine(guideActivity, null));
                return;
            case 9:
                shareHandler handler = (shareHandler) a;
                // Shares only when the view model holds a pending share value; a null value makes
                // the click do nothing.
                ShareContent shareContent = (ShareContent) handler.getViewModel().pendingShare.getValue();
                if (shareContent != null) {
                    handler.getViewModel().share(shareContent);
                    return;
                }
                return;
            case 10:
                ((FilterPopup) a).selection.setValue(kotlin.collections.ArraysKt.toList(SizeOption.values()));
                return;
            case 11:
                ((ItemPickerPopup) a).selection.setValue(kotlin.collections.ArraysKt.toList(ItemOption.values()));
                return;
            case 12:
                PermissionDialogFragment dialog = (PermissionDialogFragment) a;
                ((AnalyticsTracker) ((Lazy) dialog.viewModel).getValue()).logEvent(CommonText.AttestationHelper.decode(""), null);
                // The dialog is dismissed before the result is reported. The listener is looked
                // for first on the parent fragment, then on the host activity; if neither
                // implements ResultListener, no result is delivered.
                dialog.dismiss();
                Fragment parentFragment = dialog.getParentFragment();
                if (parentFragment instanceof PermissionDialogFragment.ResultListener) {
                    PermissionDialogFragment.ResultListener listener = (PermissionDialogFragment.ResultListener) parentFragment;
                    listener.onResult();
                } else {
                    FragmentActivity activity2 = dialog.getActivity();
                    if (activity2 instanceof PermissionDialogFragment.ResultListener) {
                        PermissionDialogFragment.ResultListener listener2 = (PermissionDialogFragment.ResultListener) activity2;
                        listener2.onResult();
                    } else {
                        return;
                    }
                }

                return;
            case 13:
                // Passes the target and the clicked view on to the popup window's static handler.
                ApkConfirmCNPopupWindow.he41V68FLB4ICETsPDPS((ApkConfirmCNPopupWindow) a, view);
                return;
            case 14:
                ApkConfirmPopupWindow.AWoM((ApkConfirmPopupWindow) a, view);
                return;
            case 15:
                Fragment RecoverFragment = (RecoveryFragment) a;
                RecoverFragment.getClass();
                // Only a non-premium state finishes the host activity; in the premium state the
                // click does nothing.
                if (!AppStateHolder.get(RecoverFragment).isPremium()) {
                    Activity hostActivity = RecoverFragment.getActivity();
                    if (hostActivity != null) {
                        hostActivity.finish();
                    }
                }
                return;
            case 16:
                PromptDialog dialogUtils = (PromptDialog) a;
                // Dismisses first, then notifies the optional callback; with a null callback the
                // click only dismisses.
                dialogUtils.dismiss();
                PromptDialog.Callback callback = dialogUtils.callback;
                if (callback != null) {
                    callback.onDismiss();
                    return;
                }
                return;
            case 17:
                ((FileListAdapter) a).items.invoke();
                return;
            default:
                // Reached for any kind outside 0 to 17, negative values included.
                ResultsFragment resultsFragment = (ResultsFragment) a;
                resultsFragment.getViewModel().load();
        }
    }
}
