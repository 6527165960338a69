/*
 * Routes clicks from many unrelated screens and ad views through one View.OnClickListener. The
 * constructor stores a target object and an integer id, and onClick switches on that id, casts f$0
 * to the type that case expects and runs that screen's response. Ids 0 to 14 have their own cases,
 * and any other id falls to the default, which treats the target as an InnerMediaVideoMgr. The id
 * and the target's type must be paired at construction, because a mismatch fails with
 * ClassCastException only when the view is clicked.
 */
package app.dialog;

import kotlin.reflect.KProperty;

import app.adinfo.AdvertiserInfoListener;
import app.adinfo.AdvertiserInfoPopup;
import app.attest.AttestationHelper;
import app.detail.MainFragment;
import app.home.DispatchFunction0;
import app.home.LanguageMode;
import kotlin.Lazy;
import app.preview.ResultsFragment;
import app.preview.SearchResultsFragment;
import app.permission2.FileSelectFragment;
import app.permission2.ResultFragment;
import ads.loading.AdLoadingFragment;
import share.model.ShareContent;
import sdk.config.AnalyticsTracker;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.applovin.impl.mediation.debugger.ui.testmode.a;
import com.applovin.impl.r;
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.priratec.recovery.valuesper.R;
import com.priratec.recovery.valuesper.ui.restored.RestoredFolderActivity;
import com.priratec.recovery.valuesper.ui.notifyPerm.NotifyPermGuide;
import com.priratec.recovery.valuesper.ui.restored.RestoredFolderActivity;
import com.priratec.recovery.valuesper.ui.settings.RatingDialogFragment;
import com.tp.adx.sdk.InnerMediaVideoMgr;
import com.tp.adx.sdk.common.GlobalInner;
import com.tradplus.crosspro.ui.ApkConfirmCNPopupWindow;
import com.tradplus.crosspro.ui.ApkConfirmPopupWindow;

import java.lang.ref.WeakReference;

public final class ActionClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    /**
     * Receiver of the selected handler; its runtime type must match the case chosen by
     * $r8$classId.
     */
    public final Object f$0;

    public /* synthetic */ ActionClickListener(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str = "";
        // The class id selects which click handler this listener runs
        switch (this.$r8$classId) {
            case 0:
                NotifyPermGuide notifyPermGuide = (NotifyPermGuide) this.f$0;
                KProperty[] propertyRefArr = NotifyPermGuide.delegatedProperties;
                // Closes the guide screen directly, with no logging.
                notifyPermGuide.finish();
                return;
            case 1:
                MainFragment mainFragment = (MainFragment) this.f$0;
                KProperty[] propertyRefArr2 = MainFragment.properties;
                // Logs an event, then applies LanguageMode.DEFAULT; the matching case in
                // FragmentClickListener applies LanguageMode.SYSTEM instead.
                mainFragment.getNavigator().log(AttestationHelper.decode(str), null);
                mainFragment.onItemSelected(LanguageMode.DEFAULT);
                return;
            case 2:
                ComponentScrollView.L((ComponentScrollView) this.f$0, view);
                return;
            case 3:
                RatingDialogFragment ratingDialogFragment = (RatingDialogFragment) this.f$0;
                // getValue resolves the Lazy tracker, creating it on first use, before logging;
                // dismissAllowingStateLoss then lets the dialog close even after the host has
                // saved its state, where plain dismiss would throw.
                KProperty[] propertyRefArr3 = RatingDialogFragment.delegatedProperties;
                ((AnalyticsTracker) ((Lazy) ratingDialogFragment.viewModel).getValue()).log(AttestationHelper.decode(str), null);
                ratingDialogFragment.dismissAllowingStateLoss();
                return;
            case 4:
                a.Nns((a) this.f$0, view);
                return;
            case 5:
                r.L((r) this.f$0, view);
                return;
            case 6:
                MoreOfferContainerView.Hi((MoreOfferContainerView) this.f$0, view);
                return;
            case 7:
                ApkConfirmCNPopupWindow.Hi((ApkConfirmCNPopupWindow) this.f$0, view);
                return;
            case 8:
                ApkConfirmPopupWindow.Hi((ApkConfirmPopupWindow) this.f$0, view);
                return;
            // Only dismisses the popup; unlike case 10 of FragmentClickListener, no close listener
            // is notified.
            case 9:
                ((AdvertiserInfoPopup) this.f$0).dismiss();
                return;
            case 10:
                AdLoadingFragment adLoadingFragment = (AdLoadingFragment) this.f$0;
                KProperty[] propertyRefArr4 = AdLoadingFragment.properties;
                // The follow-up action is built here and passed to showAdThen; this listener does
                // not run it itself.
                adLoadingFragment.showAdThen(new DispatchFunction0(adLoadingFragment, 5));
                return;
            case 11:
                ResultsFragment resultsFragment = (ResultsFragment) this.f$0;
                KProperty[] propertyRefArr5 = ResultsFragment.properties;
                // Reads the pending share once; when nothing is pending the click does nothing.
                ShareContent shareContent = (ShareContent) resultsFragment.getViewModel().pendingShare.get();
                if (shareContent != null) {
                    resultsFragment.getViewModel().handleShare(shareContent);
                    return;
                }
                return;
            case 12:
                SearchResultsFragment searchResultsFragment = (SearchResultsFragment) this.f$0;
                KProperty[] propertyRefArr6 = SearchResultsFragment.properties;
                // 8 is View.GONE and 0 is View.VISIBLE: the default bar and empty view are hidden,
                // and the search bar is shown with its input focused so typing can start at once.
                searchResultsFragment.getBinding().defaultBar.setVisibility(8);
                searchResultsFragment.getBinding().searchBar.container.setVisibility(0);
                searchResultsFragment.getBinding().searchBar.searchInput.requestFocus();
                searchResultsFragment.getBinding().emptyView.setVisibility(8);
                return;
            case 13:
                ResultFragment resultFragment = (ResultFragment) this.f$0;
                KProperty[] propertyRefArr7 = ResultFragment.bindingDelegates;
                RestoredFolderActivity.Companion companion = RestoredFolderActivity.Companion;
                Activity requireActivity = resultFragment.requireActivity();
                companion.getClass();
                Intent intent = new Intent(requireActivity, (Class<?>) RestoredFolderActivity.class);
                // Starts the restored-folder screen first, passing R.id.o8 as an extra, then
                // finishes the current activity so it leaves the back stack.
                intent.putExtra(AttestationHelper.decode(str), R.id.o8);
                requireActivity.startActivity(intent);
                Activity activity = resultFragment.getActivity();
                // A null activity skips finish and keeps the launch already made.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 14:
                FileSelectFragment fileSelectFragment = (FileSelectFragment) this.f$0;
                KProperty[] propertyRefArr8 = FileSelectFragment.delegates;
                // Logs first, then swaps the hint and list (GONE) for the focused search bar, as
                // case 12 does for SearchResultsFragment.
                fileSelectFragment.getAdViewModel().log(AttestationHelper.decode(str), null);
                fileSelectFragment.getBinding().hintView.setVisibility(8);
                fileSelectFragment.getBinding().listView.setVisibility(8);
                fileSelectFragment.getBinding().searchBar.container.setVisibility(0);
                fileSelectFragment.getBinding().searchBar.searchInput.requestFocus();
                return;
            default:
                InnerMediaVideoMgr innerMediaVideoMgr = (InnerMediaVideoMgr) this.f$0;
                // Without ext info, or with an empty about-advertiser link, the click is ignored.
                if (innerMediaVideoMgr.j.getExt() == null || TextUtils.isEmpty(innerMediaVideoMgr.j.getExt().getAboutAdvertiserLink())) {
                    return;
                }
                // The popup is anchored to the activity GlobalInner currently holds; with none, or
                // one that is finishing, nothing is shown.
                Activity activity2 = GlobalInner.getInstance().getActivity();
                if (activity2 != null) {
                    // AdvertiserInfoListener is given this weak reference rather than the activity
                    // itself.
                    WeakReference weakReference = new WeakReference(activity2);
                    if (weakReference.get() == null || ((Activity) weakReference.get()).isFinishing()) {
                        return;
                    }
                    // Dismisses the earlier popup, if any, before replacing it, so a repeat click
                    // does not leave it showing.
                    PopupWindow popupWindow = innerMediaVideoMgr.C;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    AdvertiserInfoPopup advertiserInfoPopup = new AdvertiserInfoPopup(activity2, innerMediaVideoMgr.B, new AdvertiserInfoListener(innerMediaVideoMgr, weakReference), innerMediaVideoMgr.j.getExt().getAdvertiserinfo());
                    // Stored before showAt so the next click can find and dismiss it.
                    innerMediaVideoMgr.C = advertiserInfoPopup;
                    advertiserInfoPopup.showAt(innerMediaVideoMgr.B);
                    return;
                }
                return;
        }
    }
}
