/*
 * Routes a single View.OnClickListener to many screens. The constructor stores a target object and
 * a case number, and onClick casts the target to the type that case expects and runs that screen's
 * click action. Cases 0 to 11 each handle one target type, and every other number falls to the
 * OptionsDialogFragment branch. Several branches log an analytics event first, then go back,
 * navigate, switch views or launch a coroutine in the target's lifecycle scope. The caller must
 * pair each number with a target of the matching type, because a mismatch fails with a
 * ClassCastException only when the view is clicked.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.attest.AttestationHelper;
import androidx.activity.OnBackPressedDispatcher;
import app.binding.FragmentViewBinding;
import kotlinx.coroutines.BuildersKt;
import app.detail.EntryFragment;
import app.detail.MainFragment;
import app.detail.PermissionRequestAction;
import app.edgetoedge.NavExtensionsKt;
import app.home.LanguageMode;
import app.options.Choice;
import app.permission.PermissionDialogFragment;
import app.picker.OptionPopup;
import app.picker.SortPopup;
import app.recovery.files.ResultsFragment;
import kotlin.reflect.KProperty;
import kotlin.Result;
import kotlin.Lazy;
import kotlin.ResultKt;
import app.sorting.SelectionItem;
import app.state.AppStateHolder;
import ads.loading.JunkCleanFragment;
import ads.loading.OptionsDialogFragment;
import sdk.config.AnalyticsTracker;

import com.applovin.impl.mediation.debugger.ui.testmode.a;
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView;
import com.priratec.recovery.valuesper.R;
import com.priratec.recovery.valuesper.common.AppPreferences;
import com.priratec.recovery.valuesper.ui.home.HomeActivity;
import com.priratec.recovery.valuesper.ui.junk.JunkCleanActivity;
import com.priratec.recovery.valuesper.ui.settings.SettingsActivity;
import com.tradplus.crosspro.ui.ApkConfirmDialogCNActivity;

import kotlin.Unit;
import kotlin.collections.ArraysKt;

// One shared click listener; classId selects which target's click handling runs.
public final class ClickDispatcher3 implements View.OnClickListener {
    /**
     * The object the click acts on, cast in onClick to the type that classId requires.
     */
    public final Object $related;
    /**
     * Chooses the branch: 0 to 11 are handled one by one, and any other value runs the default
     * OptionsDialogFragment branch.
     */
    public final int classId;

    /**
     * Arguments come target first and case number second, the reverse of InvokeTask, whose number
     * comes first.
     */
    public ClickDispatcher3(Object obj, int i) {
        this.classId = i;
        this.$related = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OptionsDialogFragment.OnConfirmListener onConfirmListener;
        OptionsDialogFragment.OnConfirmListener listener;
        switch (this.classId) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.$related;
                KProperty<Object>[] homeProperties = HomeFragment.delegatedProperties;
                ComponentActivity activity = homeFragment.getActivity();
                // A fragment that is not attached has no activity, so in that case the click does
                // nothing.
                if (activity == null) {
                    return;
                }
                // Going through the dispatcher lets any registered back callbacks run before the
                // activity's default back behavior.
                OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                if (onBackPressedDispatcher != null) {
                    onBackPressedDispatcher.onBackPressed();
                    return;
                }
                return;
            case 1:
                EntryFragment entryFragment = (EntryFragment) this.$related;
                KProperty<Object>[] entryProperties = EntryFragment.delegatedProperties;
                // Uses the fragment's lifecycle scope, so any coroutine started in it is cancelled
                // when the fragment is destroyed.
                NavExtensionsKt.registerListener(AppStateHolder.of(entryFragment), LifecycleOwnerKt.getLifecycleScope(entryFragment), R.id.aq);
                return;
            case 2:
                MainFragment mainFragment = (MainFragment) this.$related;
                KProperty<Object>[] mainProperties = MainFragment.delegatedProperties;
                mainFragment.getNavigator().logEvent(AttestationHelper.decode(""), null);
                PermissionDialogFragment.PermissionChecker permissionChecker = PermissionDialogFragment.checker;
                Context context = mainFragment.requireContext();
                permissionChecker.getClass();
                // With permission already granted, both prompts are skipped and the branch
                // navigates straight to R.id.o0.
                if (!PermissionDialogFragment.PermissionChecker.hasPermissions(context)) {
                    AppPreferences appPreferences = mainFragment.preferences;
                    // isFlagTen picks between the coroutine request and the dialog, and
                    // resetFlagTen runs before the launch on this same click.
                    if (appPreferences.isFlagTen()) {
                        appPreferences.resetFlagTen();
                        // PermissionRequestAction runs in the fragment's lifecycle scope and is
                        // cancelled if the fragment is destroyed first.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PermissionRequestAction(mainFragment, null));
                        return;
                    } else {
                        // The child fragment manager makes the dialog belong to this fragment
                        // rather than to the activity.
                        new PermissionDialogFragment(null).show(mainFragment.getChildFragmentManager(), AttestationHelper.decode(""));
                        return;
                    }
                }
                AppStateHolder.of(mainFragment).navigate(R.id.o0);
                return;
            case 3:
                ComponentGridView.L((ComponentGridView) this.$related, view);
                return;
            case 4:
                HomeActivity homeActivity = (HomeActivity) this.$related;
                KProperty<Object>[] activityProperties = HomeActivity.bindingProperties;
                homeActivity.getSecondaryViewModel().logEvent(AttestationHelper.decode(""), null);
                homeActivity.requestEntry(LanguageMode.DEFAULT);
                return;
            case 5:
                SettingsActivity settingsActivity = (SettingsActivity) this.$related;
                KProperty<Object>[] settingsProperties = SettingsActivity.delegatedProperties;
                String url = AttestationHelper.decode("");
                settingsActivity.getClass();
                // Both the intent action and the data string come from AttestationHelper.decode,
                // and Uri.parse does not validate the string, so it is passed to the resolved
                // activity as is.
                Intent intent = new Intent(AttestationHelper.decode(""));
                intent.setData(Uri.parse(url));
                settingsActivity.startActivity(intent);
                return;
            case 6:
                ResultsFragment resultsFragment = (ResultsFragment) this.$related;
                KProperty<Object>[] resultsProperties = ResultsFragment.propertyDelegates;
                // A filled search field is cleared first; an empty one closes the search bar.
                if (resultsFragment.getBinding().searchBar.searchInput.getText().length() > 0) {
                    resultsFragment.getBinding().searchBar.searchInput.setText("");
                    return;
                }
                // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the hint is hidden and both
                // the results view and the empty view are shown.
                resultsFragment.getBinding().searchBar.hintView.setVisibility(8);
                resultsFragment.getBinding().resultsView.setVisibility(0);
                resultsFragment.getBinding().emptyView.setVisibility(0);
                return;
            case 7:
                SortPopup sortPopup = (SortPopup) this.$related;
                // Resets the selection to a list of every SelectionItem constant, in enum
                // declaration order.
                sortPopup.selection.setValue(ArraysKt.toList(SelectionItem.values()));
                return;
            case 8:
                OptionPopup optionPopup = (OptionPopup) this.$related;
                // Same reset as the sort popup, here with every Choice constant in declaration
                // order.
                optionPopup.selection.setValue(ArraysKt.toList(Choice.values()));
                return;
            case 9:
                a.L((a) this.$related, view);
                return;
            case 10:
                ApkConfirmDialogCNActivity.AWoM((ApkConfirmDialogCNActivity) this.$related, view);
                return;
            case 11:
                JunkCleanFragment junkCleanFragment = (JunkCleanFragment) this.$related;
                KProperty<Object>[] junkProperties = JunkCleanFragment.viewBindingDelegates;
                junkCleanFragment.getSettings().logEvent(AttestationHelper.decode(""), null);
                // A null total counts as 0, so null or 0L shows the cleaned state, while a total
                // such as 4096L requests storage access instead.
                Long value = junkCleanFragment.getViewModel().totalSize.getValue();
                if ((value != null ? value.longValue() : 0L) == 0) {
                    // Hides the scan content and shows the cleaned-state layout in its place.
                    junkCleanFragment.getBinding().contentView.setVisibility(8);
                    junkCleanFragment.getBinding().cleanedState.cleanedRoot.setVisibility(0);
                    FragmentActivity hostActivity = junkCleanFragment.getActivity();
                    // The divider lives in the host activity's binding, so it is hidden only when
                    // the host is a JunkCleanActivity; any other host keeps it.
                    JunkCleanActivity junkCleanActivity = hostActivity instanceof JunkCleanActivity ? (JunkCleanActivity) hostActivity : null;
                    if (junkCleanActivity != null) {
                        FragmentViewBinding fragmentViewBinding = (FragmentViewBinding) junkCleanActivity.bindingProperty.getValue(junkCleanActivity, JunkCleanActivity.delegatedProperties[0]);
                        fragmentViewBinding.divider.setVisibility(8);
                    }
                    // DelayedFlagReset runs in the fragment's lifecycle scope after the views have
                    // been switched.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(junkCleanFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new JunkCleanFragment.DelayedFlagReset(junkCleanFragment, null));
                    return;
                }
                // A non-zero total leaves the views unchanged here and starts StorageAccessRequest
                // instead.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(junkCleanFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new JunkCleanFragment.StorageAccessRequest(junkCleanFragment, null));
                return;
            default:
                // Reached by every classId outside 0 to 11; reading the Lazy creates the tracker
                // on first use before the event is logged.
                OptionsDialogFragment.Companion companion = OptionsDialogFragment.Companion;
                OptionsDialogFragment optionsDialog = (OptionsDialogFragment) this.$related;
                ((AnalyticsTracker) ((Lazy) optionsDialog.viewModel).getValue()).logEvent(AttestationHelper.decode(""), null);
                // The parent fragment is asked first, the host activity second.
                Fragment parentFragment = optionsDialog.getParentFragment();
                if (parentFragment instanceof OptionsDialogFragment.OnConfirmListener) {
                    onConfirmListener = (OptionsDialogFragment.OnConfirmListener) parentFragment;
                } else {
                    onConfirmListener = null;
                }
                if (onConfirmListener == null) {
                    FragmentActivity dialogActivity = optionsDialog.getActivity();
                    listener = dialogActivity instanceof OptionsDialogFragment.OnConfirmListener ? (OptionsDialogFragment.OnConfirmListener) dialogActivity : null;
                } else {
                    listener = onConfirmListener;
                }
                // If neither the parent nor the activity implements OnConfirmListener,
                // confirmation is skipped, but the dialog is still dismissed.
                if (listener != null) {
                    listener.onConfirm();
                }
                optionsDialog.dismiss();
                // Any Throwable raised here is caught and wrapped in a failure that is then
                // discarded, so the click does not crash. That includes requireContext on a
                // detached dialog and startActivity with no matching activity.
                try {
                    Result.Companion resultCompanion = Result.Companion;
                    String packageName = optionsDialog.requireContext().getPackageName();
                    Intent packageIntent = new Intent(AttestationHelper.decode(""));
                    // The data URI is a decoded prefix followed by this app's own package name.
                    packageIntent.setData(Uri.parse(AttestationHelper.decode("") + packageName));
                    optionsDialog.startActivity(packageIntent);
                    Unit unit = Unit.INSTANCE;
                    return;
                } catch (Throwable error) {
                    Result.Companion failureCompanion = Result.Companion;
                    ResultKt.createFailure(error);
                    return;
                }
        }
    }
}
