package app.callbacks;

import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelKt;

import app.backnav.BackDispatcher;
import app.coroutines.CoroutineBuilders;
import app.reflect.PropertyRef;
import app.runtime.LazyHolder;

import com.priratec.recovery.valuesper.R;

import java.util.ArrayList;

// Applies the pending items, shows a toast and goes back.
public final class ToastDismissCallback implements ActionPrompt.OnActionListener {
    public final ArrayList $pendingList;
    public final ScanFragment scanFragment;

    public ToastDismissCallback(ScanFragment scanFragment, ArrayList arrayList) {
        this.scanFragment = scanFragment;
        this.$pendingList = arrayList;
    }

    @Override
    public final void onAction() {
        PropertyRef<Object>[] scanProperties = ScanFragment.delegates;
        ScanFragment scanFragment = this.scanFragment;
        ArrayList savePending = this.$pendingList;
        FilterViewModel viewModel = (FilterViewModel) ((LazyHolder) scanFragment.viewModel).getValue();
        viewModel.getClass();
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ApplyItemsAction(viewModel, savePending, null), 3);
        Toast.makeText(scanFragment.requireContext(), R.string.cw, 0).show();
        ComponentActivity activity = scanFragment.getActivity();
        if (activity != null) {
            BackDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                onBackPressedDispatcher.onBackPressed();
            }
        }
    }
}
