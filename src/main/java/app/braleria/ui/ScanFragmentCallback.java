/*
 * Handles results sent back to ResultsFragment, with kind selecting the payload type. Kind 0
 * receives a ScanResult from the sort popup, stores it as the view model's date filter, regroups
 * the items and clears the selection. Any other kind takes a DialogResult. A non-null result is
 * bound into the binding's container with a SettingsDialogListener. A null result hides that
 * container.
 */
package app.braleria.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.reflect.KProperty;
import CaldeVia.SettingsDialogListener;
import calsaRel.LayoutHelper;
import scanmodels.ScanResult;
import sdk.config.DialogResult;

public final class ScanFragmentCallback implements Function1 {
    public final int kind;
    public final ResultsFragment fragment;

    public ScanFragmentCallback(ResultsFragment fragment, int n) {
        this.kind = n;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ResultsFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                ScanResult scanResult = (ScanResult) obj;
                KProperty<Object>[] propertyRefs = ResultsFragment.propertyDelegates;
                FileScanViewModel viewModel = fragment.getViewModel();
                // The filter must be stored before regroupItems so regrouping sees the new value.
                viewModel.dateFilter = scanResult;
                viewModel.regroupItems();
                // Cleared after regrouping so that no selection is left over from the previous
                // grouping.
                fragment.selectedItems.clear();
                return Unit.INSTANCE;
            default:
                DialogResult dialogResult = (DialogResult) obj;
                KProperty<Object>[] propertyRefs2 = ResultsFragment.propertyDelegates;
                if (dialogResult != null) {
                    LayoutHelper.bindLayout(dialogResult, fragment, fragment.getBinding().container, LayoutHelper.itemLayout, new SettingsDialogListener(fragment, 2));
                } else {
                    LayoutHelper.hide(fragment.getBinding().container);
                }
                return Unit.INSTANCE;
        }
    }
}
