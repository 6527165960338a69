/*
 * Handles two clicks on ResultsFragment, chosen by action. Action 0 deletes the selection after
 * confirmation: it logs two group-mode events and shows a ConfirmDialogFragment, passing an
 * ActionRunner as its dismiss callback. Any other action opens the sort popup anchored on the sort
 * button. That popup's state is seeded from the current date filter. Its onDismiss is a
 * ScanFragmentCallback of kind 0, which writes the chosen filter back and regroups.
 */
package app.braleria.ui;

import sdk.state.StateFactory;
import sdk.state.StatePolicy;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import app.attest.AttestationHelper;
import app.binding.RecoveryItemBinding;
import app.callbacks.ClickDispatcher;
import app.dispatch2.ActionRunner;
import app.popup.ConfirmDialogFragment;
import kotlin.reflect.KProperty;
import scanmodels.ScanResult;
import ui.options.PopupBuilder;
import ui.options.PopupContentView;
import ui.options.PopupDismissListener;

public final class ScanFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final ResultsFragment fragment;

    public ScanFragmentClickListener(ResultsFragment fragment, int n) {
        this.action = n;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ResultsFragment fragment = this.fragment;
        switch (action) {
            case 0:
                // With nothing selected the click is ignored entirely, so no events are logged and
                // no dialog appears.
                if (!fragment.selectedItems.isEmpty()) {
                    fragment.getTracker().trackEvent(fragment.getViewModel().groupMode.deleteEvent, null);
                    fragment.getTracker().trackEvent(fragment.getViewModel().groupMode.confirmEvent, null);
                    FragmentManager fragmentManager = fragment.getChildFragmentManager();
                    ActionRunner runner = new ActionRunner(fragment, 6);
                    ConfirmDialogFragment dialog = new ConfirmDialogFragment();
                    // Assigned before show, so the runner is in place by the time the dialog can
                    // be dismissed.
                    dialog.dismissCallback = runner;
                    dialog.show(fragmentManager, AttestationHelper.decode(""));
                }
                return;
            default:
                KProperty<Object>[] propertyRefs = ResultsFragment.propertyDelegates;
                fragment.getTracker().trackEvent(fragment.getViewModel().groupMode.saveEvent, null);
                fragment.getTracker().trackEvent(fragment.getViewModel().groupMode.cancelEvent, null);
                Context context = fragment.requireContext();
                ScanResult dateFilter = fragment.getViewModel().dateFilter;
                PopupBuilder builder = new PopupBuilder(context);
                // The popup edits a mutable state copy that starts at the filter current when the
                // popup opens.
                builder.state = StateFactory.mutableStateOf(dateFilter, StatePolicy.INSTANCE);
                RecoveryItemBinding inflate = RecoveryItemBinding.inflate(LayoutInflater.from(context));
                builder.setContentView(inflate.rootLayout);
                builder.setOutsideTouchable(true);
                builder.setFocusable(true);
                // Colour 0 is fully transparent, and width -1 is the MATCH_PARENT value.
                builder.setBackgroundDrawable(new ColorDrawable(0));
                builder.setWidth(-1);
                // The title listener also gets the filter value from when the popup opened, along
                // with the builder.
                inflate.titleText.setOnClickListener(new PopupDismissListener(dateFilter, builder, 0));
                inflate.subtitleText.setOnClickListener(new ClickDispatcher(builder, 3));
                // The content view fills the frame's width (-1) and wraps its height (-2).
                inflate.contentFrame.addView(new PopupContentView(context, builder), new FrameLayout.LayoutParams(-1, -2));
                // Must be set before show; this is how the chosen filter reaches the view model.
                builder.onDismiss = new ScanFragmentCallback(fragment, 0);
                builder.show(fragment.requireActivity(), fragment.getBinding().sortButton);
                return;
        }
    }
}
