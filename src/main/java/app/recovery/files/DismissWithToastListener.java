/*
 * Handles an action picked in an options dialog for one shared item. It launches a
 * FileListRefresher for that item in the results view model's scope, shows a short toast, then
 * sends a back press to the hosting activity. The coroutine is launched before the back press, and
 * in the view model's scope rather than the fragment's.
 */
package app.recovery.files;

import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelKt;

import com.priratec.recovery.valuesper.R;

import androidx.activity.OnBackPressedDispatcher;
import app.callbacks.OptionsDialogFragment;
import kotlinx.coroutines.BuildersKt;
import share.model.ShareContent;
import kotlin.reflect.KProperty;

public final class DismissWithToastListener implements OptionsDialogFragment.OnActionListener {
   public final ResultsFragment host;
   public final ShareContent item;

   public DismissWithToastListener(ResultsFragment host, ShareContent item) {
      this.host = host;
      this.item = item;
   }

   @Override
   public final void onAction() {
      KProperty<Object>[] delegates = ResultsFragment.propertyDelegates;
      ResultsFragment host = this.host;
      ResultsViewModel viewModel = host.getViewModel();
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FileListRefresher(viewModel, this.item, null));
      // The toast needs requireContext(), which throws if the fragment is not attached, so it is
      // shown before the back press is dispatched.
      Toast.makeText(host.requireContext(), R.string.cw, 0).show();
      ComponentActivity activity = host.getActivity();
      // If there is no activity or no dispatcher, only the back press is skipped; the refresh has
      // already been launched and the toast shown.
      if(activity != null) {
         OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
         if(dispatcher != null) {
            dispatcher.onBackPressed();
         }
      }
   }
}
