/*
 * Dispatches a click by kind, casting target and payload per branch. Kind 0 logs with the payload
 * as a list, dismisses a FailureDispatchTask and notifies its listener. Kind 1 logs the lines of a
 * LogBuffer payload and opens a popup chosen by the view model's state kind. Any other kind passes
 * the payload as a Photo to a PhotoListAdapter's data source callback.
 */
package app.callbacks;

import app.attest.CommonText;
import ScanModels.Photo;

import app.dispatch2.ModuleLambda;
import app.dispatch2.RecoveryResultFragment;
import app.dispatch2.SwitchLambda;
import app.home.LanguageMode;
import kotlin.Lazy;
import app.logging.LogBuffer;
import app.picker.FilterPopup;
import app.picker.ItemPickerPopup;
import app.picker.OptionPopup;
import app.picker.SortPopup;
import app.recovery.gallery.PhotoListAdapter;
import sdk.config.AnalyticsTracker;

import android.view.View;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Click listener with one payload; the action run is chosen by kind.
public final class SelectionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Argument order is kind first, then target, then payload, which differs from
     * ActionClickListener.
     */
    public SelectionClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object a = payload;
        Object a1 = target;
        switch (kind) {
            case 0:
                FailureDispatchTask task = (FailureDispatchTask) a1;
                ((AnalyticsTracker) ((Lazy) task.repository).getValue()).logEvent(CommonText.AttestationHelper.decode(""), (ArrayList) a);
                task.dismiss();
                // The listener is read after dismissal and may be null, in which case the click
                // only logs and dismisses.
                FailureDispatchTask.OnActionListener layoutActionListener = task.listener;
                if (layoutActionListener != null) {
                    layoutActionListener.onAction();
                }
                break;
            case 1:
                RecoveryResultFragment RecoverResultFragment = (RecoveryResultFragment) a1;
                RecoverResultFragment.getTracker().logEvent(CommonText.AttestationHelper.decode(""), ((LogBuffer) a).lines);
                // The state kind is compared in turn with the kind values of LanguageMode MODE_A
                // to MODE_D. Each match opens a different popup over the matching item list of the
                // view model, anchored to the clicked view, and a value matching none of the four
                // opens nothing.
                int level0 = RecoverResultFragment.getViewModel().state.kind;
                if (level0 == LanguageMode.MODE_A.kind) {
                    ItemPickerPopup itemPickerPopup = new ItemPickerPopup(RecoverResultFragment.requireContext(), RecoverResultFragment.getViewModel().pickerItems);
                    // Each popup callback is built from the fragment and a small selector number:
                    // 0 here, 1 for Clock, 0 for SwitchLambda and 2 for ScanViewModel.
                    itemPickerPopup.onSelected = new ModuleLambda(RecoverResultFragment, 0);
                    itemPickerPopup.show(RecoverResultFragment.requireActivity(), view);
                } else if (level0 == LanguageMode.MODE_B.kind) {
                    OptionPopup optionPopup = new OptionPopup(RecoverResultFragment.requireContext(), RecoverResultFragment.getViewModel().optionItems);
                    optionPopup.onSelected = new Clock(RecoverResultFragment, 1);
                    optionPopup.show(RecoverResultFragment.requireActivity(), view);
                } else if (level0 == LanguageMode.MODE_C.kind) {
                    FilterPopup filterPopup = new FilterPopup(RecoverResultFragment.requireContext(), RecoverResultFragment.getViewModel().filterItems);
                    filterPopup.onSelected = new SwitchLambda(RecoverResultFragment, 0);
                    filterPopup.show(RecoverResultFragment.requireActivity(), view);
                } else if (level0 == LanguageMode.MODE_D.kind) {
                    SortPopup sortPopup = new SortPopup(RecoverResultFragment.requireContext(), RecoverResultFragment.getViewModel().sortItems);
                    sortPopup.onSelected = new ScanViewModel(RecoverResultFragment, 2);
                    sortPopup.show(RecoverResultFragment.requireActivity(), view);
                }
                break;
            default:
                // The data source is invoked without a null check, so it must be set before any
                // click of this kind arrives.
                Function1<Photo, Unit> callback = ((PhotoListAdapter) a1).dataSource;
                callback.invoke((Photo) a);
        }
    }
}
