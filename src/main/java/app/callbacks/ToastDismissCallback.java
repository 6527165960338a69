/*
 * Handles the confirm action of an ActionPrompt on a ScanFragment. It starts applying the pending
 * list in the view model, confirms with a short toast, then leaves the screen through back
 * navigation.
 */
package app.callbacks;

import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelKt;

import androidx.activity.OnBackPressedDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlin.reflect.KProperty;
import kotlin.Lazy;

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
        KProperty<Object>[] scanProperties = ScanFragment.delegates;
        ScanFragment scanFragment = this.scanFragment;
        ArrayList savePending = this.$pendingList;
        // Reading the Lazy creates the view model on first use.
        FilterViewModel viewModel = (FilterViewModel) ((Lazy) scanFragment.viewModel).getValue();
        viewModel.getClass();
        // The apply job runs in the view model's scope, so its lifetime is tied to the view model
        // rather than to the fragment's lifecycle.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ApplyItemsAction(viewModel, savePending, null));
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(scanFragment.requireContext(), R.string.cw, 0).show();
        ComponentActivity activity = scanFragment.getActivity();
        // A detached fragment has no activity, so back navigation is skipped while the apply job
        // keeps running.
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                onBackPressedDispatcher.onBackPressed();
            }
        }
    }
}
