/*
 * Routes clicks for many unrelated widgets through one listener type: the constructor stores a
 * target and an integer kind, and onClick casts the target by kind and runs the matching action.
 * The kind must agree with the target's runtime type, or the cast throws ClassCastException. Kinds
 * 0, 2, 3 and 5 to 8 only pass the target and clicked view to a static method on the target's
 * class. The other kinds act on fragments directly: they log and select a mode, refresh a view
 * model, finish the activity, show a confirm dialog, step back out of a search bar, or open the
 * backup folder screen. Any kind other than 0 to 12 falls to the default branch, which expects a
 * FileSelectFragment.
 */
package app.click;

import app.attest.AttestationHelper;

import kotlin.reflect.KProperty;

import app.detail.MainFragment;

import app.home.DispatchTask;

import app.home.LanguageMode;

import app.recovery.files.ResultsFragment;

import app.popup.ConfirmDialogFragment;

import app.preview.PreviewFragment;
import app.preview.SearchResultsFragment;

import app.permission2.ResultFragment;

import app.permission2.FileSelectFragment;

import ads.loading.AdLoadingFragment;

import share.model.ShareContent;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.applovin.impl.mediation.debugger.ui.testmode.a;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.material.search.SearchView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton;
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView;
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView;
import com.priratec.recovery.valuesper.R;
import com.priratec.recovery.valuesper.ui.backup.BackupFolderActivity;
import com.tradplus.crosspro.ui.ApkConfirmCNPopupWindow;

public final class ClickRouter implements View.OnClickListener {
    /**
     * Picks the branch taken in onClick and is fixed at construction.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. The listener holds it, so it stays reachable for as
     * long as a view keeps this listener.
     */
    public final Object target;

    public ClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            // The delegating kinds add no logic of their own; each one's effect lies entirely in
            // the static method it calls.
            case 0:
                ComponentWebView.L((ComponentWebView) target, view);
                break;
            case 1:
                MainFragment this$0 = (MainFragment) target;
                KProperty<Object>[] kPropertyArr = MainFragment.properties;
                // The event is logged with no parameters before the mode changes, so it is
                // recorded even if onItemSelected throws.
                this$0.getNavigator().logEvent(AttestationHelper.decode(""), null);
                // Kind 1 always selects LanguageMode.PRIMARY, whatever view was clicked.
                this$0.onItemSelected(LanguageMode.PRIMARY);
                break;
            case 2:
                ComponentButton.L((ComponentButton) target, view);
                break;
            case 3:
                ComponentTextView.L((ComponentTextView) target, view);
                break;
            case 4:
                ResultsFragment this$02 = (ResultsFragment) target;
                KProperty<Object>[] kPropertyArr2 = ResultsFragment.properties;
                this$02.getViewModel().refresh();
                break;
            case 5:
                a.Hi((a) target, view);
                break;
            case 6:
                MaxNativeAdView.L((MaxNativeAd) target, view);
                break;
            case 7:
                SearchView.L((SearchView) target, view);
                break;
            case 8:
                ApkConfirmCNPopupWindow.PADbsg0Pbi6ss0g((ApkConfirmCNPopupWindow) target, view);
                break;
            case 9:
                AdLoadingFragment this$03 = (AdLoadingFragment) target;
                KProperty<Object>[] kPropertyArr3 = AdLoadingFragment.properties;
                // getActivity returns null once the fragment is detached; the check then turns the
                // click into a no-op instead of throwing.
                Activity activity = this$03.getActivity();
                if (activity != null) {
                    activity.finish();
                    break;
                }
                break;
            case 10:
                PreviewFragment this$04 = (PreviewFragment) target;
                KProperty<Object>[] kPropertyArr4 = PreviewFragment.properties;
                // A null share state means there is nothing to share yet, so the click does
                // nothing and no dialog appears.
                ShareContent shareContent = (ShareContent) this$04.getViewModel().shareState.getValue();
                if (shareContent != null) {
                    FragmentManager childFragmentManager = this$04.getChildFragmentManager();
                    DispatchTask dispatchTask = new DispatchTask(1, this$04, shareContent);
                    ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
                    // The share work goes into the dialog as its dismissCallback rather than
                    // running here, so it waits on the dialog.
                    confirmDialogFragment.dismissCallback = dispatchTask;
                    String tag = AttestationHelper.decode("");
                    // Showing the dialog through the child fragment manager ties it to this
                    // fragment's lifecycle rather than the activity's.
                    confirmDialogFragment.show(childFragmentManager, tag);
                    break;
                }
                break;
            case 11:
                SearchResultsFragment this$05 = (SearchResultsFragment) target;
                KProperty<Object>[] kPropertyArr5 = SearchResultsFragment.properties;
                // Backing out takes two steps. For example, with text "ab" the first click only
                // empties the input, and a second click on the now-empty input hides the bar and
                // shows the header and actions again.
                if (this$05.getBinding().searchBar.input.getText().length() > 0) {
                    this$05.getBinding().searchBar.input.setText("");
                    break;
                } else {
                    this$05.getBinding().searchBar.container.setVisibility(View.GONE);
                    this$05.getBinding().header.setVisibility(View.VISIBLE);
                    this$05.getBinding().actions.setVisibility(View.VISIBLE);
                    break;
                }
            case 12:
                ResultFragment this$06 = (ResultFragment) target;
                KProperty<Object>[] kPropertyArr6 = ResultFragment.bindingDelegates;
                BackupFolderActivity.Companion companion = BackupFolderActivity.Companion;
                FragmentActivity requireActivity = this$06.requireActivity();
                // The BACKUP mode's code is passed to start together with the resource id.
                int i = LanguageMode.BACKUP.code;
                companion.getClass();
                BackupFolderActivity.Companion.start(requireActivity, R.id.o0, i);
                // The current activity is finished after the start call; when the fragment is
                // detached and getActivity is null, only the start happens.
                Activity activity2 = this$06.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                    break;
                }
                break;
            default:
                FileSelectFragment this$07 = (FileSelectFragment) target;
                KProperty<Object>[] kPropertyArr7 = FileSelectFragment.delegates;
                // Same two-step back-out as kind 11, but clearing the text also swaps the clear
                // icon back to the search icon.
                if (this$07.getBinding().searchBar.input.getText().length() > 0) {
                    this$07.getBinding().searchBar.input.setText("");
                    this$07.getBinding().clearIcon.setVisibility(View.GONE);
                    this$07.getBinding().searchIcon.setVisibility(View.VISIBLE);
                    break;
                } else {
                    this$07.getBinding().searchBar.container.setVisibility(View.GONE);
                    this$07.getBinding().header.setVisibility(View.VISIBLE);
                    this$07.getBinding().actions.setVisibility(View.VISIBLE);
                    break;
                }
        }
    }
}
