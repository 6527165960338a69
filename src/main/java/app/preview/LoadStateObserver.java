/*
 * One Function1 class serves two observers, chosen by type. Type 0 takes a DialogResult and binds
 * it into the results container through LayoutHelper, or hides the container when the result is
 * null. Any other type takes a Boolean: true shows the results view and hides the loading and
 * empty views, while false redraws the item list only when pendingOpenSource holds no value.
 */
package app.preview;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import app.audio.AudioRouteSet;
import sdk.config.DialogResult;
import calsaRel.LayoutHelper;

public final class LoadStateObserver implements Function1 {
    public final int type;
    public final ResultsFragment fragment;

    public LoadStateObserver(ResultsFragment resultsFragment, int i) {
        this.type = i;
        this.fragment = resultsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ResultsFragment resultsFragment = this.fragment;
        // Type is fixed at construction, so each instance always takes the same branch.
        switch (this.type) {
            case 0:
                DialogResult dialogResult = (DialogResult) obj;
                if (dialogResult != null) {
                    LayoutHelper.bindLayout(dialogResult, resultsFragment.getViewLifecycleOwner(), resultsFragment.getBinding().container, LayoutHelper.itemLayout, new AudioRouteSet(resultsFragment));
                } else {
                    LayoutHelper.hide(resultsFragment.getBinding().container);
                }
                return Unit.INSTANCE;
            default:
                Boolean bool = (Boolean) obj;
                // A null Boolean would throw here on unboxing.
                if (bool.booleanValue()) {
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    resultsFragment.getBinding().loadingView.setVisibility(8);
                    resultsFragment.getBinding().emptyState.root.setVisibility(8);
                    resultsFragment.getBinding().resultsView.setVisibility(0);
                } else if (resultsFragment.getViewModel().pendingOpenSource.getValue() == null) {
                    List list = (List) resultsFragment.getViewModel().itemsSource.getValue();
                    // A null item list is replaced by EmptyList, so showItems never receives null.
                    resultsFragment.showItems(list == null ? EmptyList.INSTANCE : list);
                }
                return Unit.INSTANCE;
        }
    }
}
