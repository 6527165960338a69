/*
 * A second shared View.OnClickListener picks its behaviour from an integer id fixed at
 * construction and applies it to the stored target f$0. Ids 0 to 12 have their own cases, and any
 * other id falls to the default, which starts the save flow of a FileSelectFragment. The cases
 * cover dialog dismissal with callbacks, language selection, an options dialog for a pending
 * share, logging before navigation, and popup close handling. Each case casts f$0, so the id must
 * be paired with a target of the matching type.
 */
package app.dialog;

import kotlin.reflect.KProperty;

import app.adinfo.AdvertiserInfoPopup;
import app.attest.AttestationHelper;
import app.callbacks.OptionsDialogFragment;
import app.detail.MainFragment;
import app.edgetoedge.NavExtensionsKt;
import app.home.LanguageMode;
import kotlin.Lazy;
import app.navigation.NavigationUtils;
import app.permission2.FileSelectFragment;
import app.braleria.ui.PhotoDetailFragment;
import app.braleria.ui.RecoveryFragment;
import app.preview.SearchResultsFragment;
import app.recovery.files.DismissWithToastListener;
import app.recovery.support.ActivityFinishAction;
import share.model.ShareContent;
import sdk.config.AnalyticsTracker;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.applovin.impl.r;
import com.applovin.impl.y1;
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout;
import com.priratec.recovery.valuesper.R;
import com.tradplus.crosspro.ui.ApkConfirmCNPopupWindow;
import com.tradplus.crosspro.ui.ApkConfirmPopupWindow;

public final class FragmentClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final Object f$0;

    public /* synthetic */ FragmentClickListener(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str = "";
        // The class id selects which click handler this listener runs
        switch (this.$r8$classId) {
            case 0:
                FullWidthDialogFragment fullWidthDialogFragment = (FullWidthDialogFragment) this.f$0;
                KProperty[] propertyRefArr = FullWidthDialogFragment.propertyRefs;
                // Logs, then calls onAction only when the host activity implements
                // DialogActionListener; a null activity fails the instanceof check and is skipped,
                // and the dialog is dismissed either way.
                fullWidthDialogFragment.getTracker().log(AttestationHelper.decode(str), null);
                FragmentActivity activity = fullWidthDialogFragment.getActivity();
                if (activity instanceof FullWidthDialogFragment.DialogActionListener) {
                    ((FullWidthDialogFragment.DialogActionListener) activity).onAction();
                }
                fullWidthDialogFragment.dismissAllowingStateLoss();
                return;
            case 1:
                MainFragment mainFragment = (MainFragment) this.f$0;
                KProperty[] propertyRefArr2 = MainFragment.properties;
                mainFragment.getNavigator().log(AttestationHelper.decode(str), null);
                // Same log-then-select sequence as case 1 of ActionClickListener, but with
                // LanguageMode.SYSTEM.
                mainFragment.onItemSelected(LanguageMode.SYSTEM);
                return;
            case 2:
                ComponentRelativeLayout.L((ComponentRelativeLayout) this.f$0, view);
                return;
            case 3:
                app.recovery.files.ResultsFragment resultsFragment = (app.recovery.files.ResultsFragment) this.f$0;
                KProperty[] propertyRefArr3 = app.recovery.files.ResultsFragment.propertyDelegates;
                // With no pending share the click is a no-op; otherwise the options dialog gets a
                // DismissWithToastListener for that share before it is shown.
                ShareContent shareContent = (ShareContent) resultsFragment.getViewModel().pendingShare.get();
                if (shareContent != null) {
                    OptionsDialogFragment optionsDialogFragment = new OptionsDialogFragment();
                    optionsDialogFragment.listener = new DismissWithToastListener(resultsFragment, shareContent);
                    // The child fragment manager ties the dialog to this fragment rather than to
                    // its activity.
                    optionsDialogFragment.show(resultsFragment.getChildFragmentManager(), AttestationHelper.decode(str));
                    return;
                }
                return;
            case 4:
                r.AWoM((r) this.f$0, view);
                return;
            case 5:
                y1.AWoM((y1) this.f$0, view);
                return;
            case 6:
                ApkConfirmCNPopupWindow.Nns((ApkConfirmCNPopupWindow) this.f$0, view);
                return;
            case 7:
                ApkConfirmPopupWindow.L((ApkConfirmPopupWindow) this.f$0, view);
                return;
            case 8:
                PhotoDetailFragment photoDetailFragment = (PhotoDetailFragment) this.f$0;
                KProperty[] propertyRefArr4 = PhotoDetailFragment.delegates;
                // Logs the event name held in the view model's eventData, then passes an
                // ActivityFinishAction to showAdThen rather than finishing here.
                photoDetailFragment.getTracker().log(photoDetailFragment.getViewModel().eventData.eventName, null);
                photoDetailFragment.showAdThen(new ActivityFinishAction(photoDetailFragment, 3));
                return;
            case 9:
                RecoveryFragment recoveryFragment = (RecoveryFragment) this.f$0;
                KProperty[] propertyRefArr5 = RecoveryFragment.viewBindingProperties;
                FragmentActivity activity2 = recoveryFragment.getActivity();
                // Finishes the host activity when one is attached; otherwise the click does
                // nothing.
                if (activity2 != null) {
                    activity2.finish();
                    return;
                }
                return;
            case 10:
                AdvertiserInfoPopup advertiserInfoPopup = (AdvertiserInfoPopup) this.f$0;
                // Dismisses first, then notifies the optional close listener; a null listener just
                // ends the click.
                advertiserInfoPopup.dismiss();
                AdvertiserInfoPopup.CloseListener closeListener = advertiserInfoPopup.closeListener;
                if (closeListener != null) {
                    closeListener.onClose();
                    return;
                }
                return;
            case 11:
                // The Lazy tracker is resolved on click, and the event carries the payload from
                // trackingData; navigation to R.id.o3 follows and is given the fragment's
                // lifecycle scope.
                app.preview.ResultsFragment resultsFragment2 = (app.preview.ResultsFragment) this.f$0;
                KProperty[] propertyRefArr6 = app.preview.ResultsFragment.properties;
                ((AnalyticsTracker) ((Lazy) resultsFragment2.analytics).getValue()).log(AttestationHelper.decode(str), resultsFragment2.getViewModel().trackingData.payload);
                NavigationUtils.navigate(NavExtensionsKt.navigatorOf(resultsFragment2), LifecycleOwnerKt.getLifecycleScope(resultsFragment2), R.id.o3);
                return;
            case 12:
                SearchResultsFragment searchResultsFragment = (SearchResultsFragment) this.f$0;
                KProperty[] propertyRefArr7 = SearchResultsFragment.properties;
                // Navigates to R.id.o0 through the fragment's navigator with no logging.
                NavExtensionsKt.navigatorOf(searchResultsFragment).navigate(R.id.o0, false);
                return;
            default:
                FileSelectFragment fileSelectFragment = (FileSelectFragment) this.f$0;
                KProperty[] propertyRefArr8 = FileSelectFragment.delegates;
                // Reached by every id outside 0 to 12, so an unexpected id lands here and needs a
                // FileSelectFragment target.
                fileSelectFragment.startSaveFlow();
                return;
        }
    }
}
