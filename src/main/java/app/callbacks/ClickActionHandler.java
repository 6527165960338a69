/*
 * Runs one screen action per click, chosen by an integer action id fixed at construction, with the
 * stored target cast to the screen type that id expects. Each branch either logs an analytics
 * event and then navigates or opens another screen, or closes the current screen through the
 * back-press dispatcher or finish. The handler keeps only the id and target, so one class can
 * serve many views, but the caller must pair each id with a target of the matching type or the
 * cast throws ClassCastException.
 */
package app.callbacks;

import sdk.config.AnalyticsTracker;
import app.attest.CommonText;
import app.backpress.BackPressDispatcher;
import app.detail.RecoverFileListFragment;
import app.detail.ResultDetailFragment;
import app.dispatch2.PhotoDetailFragment;
import app.dispatch2.SplashFragment;
import app.home.EntryMode;
import kotlin.Lazy;
import kotlin.reflect.KProperty;
import app.state.AppStateHolder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.priratec.recovery.valuesper.R;
import com.priratec.recovery.valuesper.common.AppPreferences;
import com.priratec.recovery.valuesper.ui.restored.RestoredFolderActivity;
import com.priratec.recovery.valuesper.ui.language.LanguageActivity;
import com.priratec.recovery.valuesper.ui.settings.FeedbackActivity;
import com.priratec.recovery.valuesper.ui.settings.SettingsActivity;

public final class ClickActionHandler implements View.OnClickListener {
   /**
    * Selects the branch in onClick: ids 0 to 4, 6 and 7 have their own cases, and any other value
    * takes the default language-screen branch.
    */
   public final int actionId;
   /**
    * Screen object the chosen branch casts and acts on; its runtime type must match the branch for
    * actionId.
    */
   public final Object target;

   public ClickActionHandler(Object target, int actionId) {
      this.actionId = actionId;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      Object target = this.target;
      switch (this.actionId) {
         case 0: {
            KProperty<Object>[] properties = HomeFragment.delegatedProperties;
            HomeFragment fragment = (HomeFragment) target;
            fragment.getAnalytics().logEvent(CommonText.decode(""), null);
            // The entry mode is set before refresh, so the refresh and the navigation that follows
            // both run with FROM_HOME in place.
            fragment.getSharedViewModel().entryMode = EntryMode.FROM_HOME;
            fragment.getSharedViewModel().refresh();
            AppStateHolder.from(fragment).navigate(R.id.oc);
            return;
         }
         case 1: {
            KProperty<Object>[] properties = PhotoDetailFragment.delegatedProperties;
            // Closes this screen by sending a back press through the host activity's dispatcher;
            // if the fragment has no activity (detached), the click does nothing.
            ComponentActivity activity = ((PhotoDetailFragment) target).getActivity();
            if (activity != null) {
               BackPressDispatcher dispatcher = activity.getOnBackPressedDispatcher();
               if (dispatcher != null) {
                  dispatcher.dispatchBackPress();
               }
            }
            return;
         }
         case 2: {
            KProperty<Object>[] properties = SplashFragment.delegatedProperties;
            SplashFragment fragment = (SplashFragment) target;
            fragment.getAnalytics().logEvent(CommonText.decode(""), null);
            // Opens the restored-folder activity with a boolean extra set to true, then finishes
            // the host activity so back does not return to the splash screen.
            fragment.startActivity(new Intent(fragment.requireContext(), RestoredFolderActivity.class)
                  .putExtra(CommonText.decode(""), true));
            Activity activity = fragment.getActivity();
            if (activity != null) {
               activity.finish();
            }
            return;
         }
         case 3: {
            KProperty<Object>[] properties = ResultDetailFragment.delegatedProperties;
            // Same back-press close as the photo detail case, here for the result detail screen.
            ComponentActivity activity = ((ResultDetailFragment) target).getActivity();
            if (activity != null) {
               BackPressDispatcher dispatcher = activity.getOnBackPressedDispatcher();
               if (dispatcher != null) {
                  dispatcher.dispatchBackPress();
               }
            }
            return;
         }
         case 4: {
            KProperty<Object>[] properties = RecoverFileListFragment.delegatedProperties;
            // Same back-press close again, for the recover file list screen.
            ComponentActivity activity = ((RecoverFileListFragment) target).getActivity();
            if (activity != null) {
               BackPressDispatcher dispatcher = activity.getOnBackPressedDispatcher();
               if (dispatcher != null) {
                  dispatcher.dispatchBackPress();
               }
            }
            return;
         }
         case 6: {
            FeedbackActivity.Companion companion = FeedbackActivity.Companion;
            FeedbackActivity activity = (FeedbackActivity) target;
            ((AnalyticsTracker) ((Lazy) activity.analyticsTracker).getValue())
                  .logEvent(CommonText.decode(""), null);
            activity.finish();
            return;
         }
         case 7: {
            KProperty<Object>[] properties = SettingsActivity.delegatedProperties;
            SettingsActivity activity = (SettingsActivity) target;
            ((AnalyticsTracker) ((Lazy) activity.analyticsTracker)
                  .getValue()).logEvent(CommonText.decode(""), null);
            // Settings is not finished here; the feedback screen is started on top of it with a
            // decoded source string.
            FeedbackActivity.Companion companion = FeedbackActivity.Companion;
            String source = CommonText.decode("");
            companion.getClass();
            FeedbackActivity.Companion.start(activity, source);
            return;
         }
         default: {
            KProperty<Object>[] properties = LanguageActivity.delegatedProperties;
            Activity activity = (LanguageActivity) target;
            activity.getClass();
            // The language screen closes on click only once a language has been saved in
            // preferences; otherwise the click leaves it open.
            if (AppPreferences.INSTANCE.isLanguageSet()) {
               activity.finish();
            }
            return;
         }
      }
   }
}
