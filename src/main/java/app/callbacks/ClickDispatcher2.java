/*
 * Routes view clicks for several screens through one View.OnClickListener. The constructor stores
 * a target object and an integer clickType. onClick switches on the type, casts the target to the
 * screen class that branch expects, and runs that screen's action: logging an analytics event,
 * changing view-model state, opening a dialog or activity, or finishing the screen. Every branch
 * casts without checking, so the type and target passed in must belong together. Any type without
 * its own case falls to the default branch, which treats the target as a ConfirmDialogFragment.
 */
package app.callbacks;

import app.attest.AttestationHelper;
import app.referrer.EventDispatcher;
import model.CategoryViewModel;
import kotlinx.coroutines.BuildersKt;
import app.popup.ConfirmDialogFragment;
import app.dispatch2.ExportRequestCoroutine;
import app.dispatch2.GalleryViewModel;
import app.dispatch2.SplashFragment;
import app.home.DispatchFunction0;
import app.home.LanguageMode;
import app.model.ListEntry;
import app.navigation.ContextExtKt;
import app.prefs.StringPreference;
import kotlin.reflect.KProperty;
import kotlin.Result;
import kotlin.Lazy;
import kotlin.ResultKt;
import sdk.config.AnalyticsTracker;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.priratec.recovery.valuesper.R;
import com.priratec.recovery.valuesper.common.AppPreferences;
import com.priratec.recovery.valuesper.ui.guide.GuideActivity;
import com.priratec.recovery.valuesper.MainActivity;
import com.priratec.recovery.valuesper.ui.backup.BackupFolderActivity;
import com.priratec.recovery.valuesper.ui.home.HomeActivity;
import com.priratec.recovery.valuesper.ui.home.RecoveryDialogFragment;
import com.priratec.recovery.valuesper.ui.language.LanguageActivity;
import com.priratec.recovery.valuesper.ui.settings.FeedbackActivity;
import com.priratec.recovery.valuesper.ui.settings.RatingDialogFragment;
import com.priratec.recovery.valuesper.ui.settings.SettingsActivity;
import com.priratec.recovery.valuesper.ui.settings.SettingsRatingListener;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ClickDispatcher2 implements View.OnClickListener {
	/**
	 * Selects the branch in onClick. Values 0, 1, 3, 4, 5, 6 and 9 have their own cases, and every
	 * other value uses the default branch.
	 */
	public final int clickType;
	/**
	 * The screen object that the chosen branch casts and acts on. It is set once in the
	 * constructor and never reassigned.
	 */
	public final Object target;

	public ClickDispatcher2(Object target, int clickType) {
		this.clickType = clickType;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		Object target = this.target;
		switch (clickType) {
			case 0 -> {
				HomeFragment homeFragment = (HomeFragment) target;
				KProperty<Object>[] kPropertyArr = HomeFragment.delegatedProperties;
				homeFragment.getPreferences().logEvent(AttestationHelper.decode(""), null);
				// Language mode is set and the view model refreshed before navigating to R.id.oc
				// through the fragment's nav controller.
				homeFragment.getViewModel().languageMode = LanguageMode.SELECTED;
				homeFragment.getViewModel().refresh();
				ContextExtKt.findNavController(homeFragment).navigate(R.id.oc);
			}
			case 1 -> {
				SplashFragment splashFragment = (SplashFragment) target;
				KProperty<Object>[] kPropertyArr2 = SplashFragment.propertyDelegates;
				// The scan mode is read before the export coroutine is launched, so
				// BackupFolderActivity gets the value as it was at click time.
				int mode = splashFragment.getViewModel().scanMode.value;
				GalleryViewModel galleryViewModel = splashFragment.getViewModel();
				// The export coroutine is launched in the view model's scope and not awaited, so
				// the next activity starts without waiting for it.
				BuildersKt.launch(ViewModelKt.getViewModelScope(galleryViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExportRequestCoroutine(galleryViewModel, null));
				BackupFolderActivity.Companion2 companion = BackupFolderActivity.Companion;
				FragmentActivity requireActivity = splashFragment.requireActivity();
				companion.getClass();
				BackupFolderActivity.Companion2.start(requireActivity, R.id.nt, mode);
				// Finishing the host activity takes this splash screen off the back stack once the
				// backup folder screen is started.
				splashFragment.requireActivity().finish();
			}
			case 3 -> {
				HomeActivity homeActivity = (HomeActivity) target;
				KProperty<Object>[] kPropertyArr3 = HomeActivity.bindingProperties;
				homeActivity.getTracker().logEvent(AttestationHelper.decode(""), null);
				// Asks for storage permission with false as the first argument. A
				// DispatchFunction0 built from this activity with type 0 is passed as the
				// callback.
				homeActivity.ensureStoragePermission(false, new DispatchFunction0(homeActivity, 0));
			}
			case 4 -> {
				RecoveryDialogFragment recoveryDialogFragment = (RecoveryDialogFragment) target;
				RecoveryDialogFragment.Factory factory = RecoveryDialogFragment.Factory;
				FragmentActivity activity = recoveryDialogFragment.getActivity();
				// The host activity and the parent fragment are checked separately, so if both
				// implement the listener, each receives the same recoveryInfo. If neither does,
				// the click only dismisses the dialog and logs.
				if (activity instanceof RecoveryDialogFragment.OnRecoveryInfoListener) {
					((RecoveryDialogFragment.OnRecoveryInfoListener) activity).onRecoveryInfoSelected(recoveryDialogFragment.recoveryInfo);
				}
				Fragment parentFragment = recoveryDialogFragment.getParentFragment();
				if (parentFragment instanceof RecoveryDialogFragment.OnRecoveryInfoListener) {
					((RecoveryDialogFragment.OnRecoveryInfoListener) parentFragment).onRecoveryInfoSelected(recoveryDialogFragment.recoveryInfo);
				}
				// The dialog is dismissed only after the listeners have read its recoveryInfo. The
				// event is then logged through the tracker held in the lazy viewModel field.
				recoveryDialogFragment.dismiss();
				((AnalyticsTracker) ((Lazy) recoveryDialogFragment.viewModel).getValue()).logEvent(AttestationHelper.decode(""), null);
			}
			case 5 -> {
				FeedbackActivity feedbackActivity = (FeedbackActivity) target;
				FeedbackActivity.Companion companion2 = FeedbackActivity.Companion;
				// The input text is read before finish(). It is logged as feedback, a toast
				// confirms it, and an event is logged before the activity closes.
				String feedbackText = feedbackActivity.getBinding().feedbackInput.getText().toString();
				Object value = ((Lazy) feedbackActivity.viewModel).getValue();
				((AnalyticsTracker) value).logFeedback(feedbackText);
				Toast.makeText(feedbackActivity, R.string.e1, 0).show();
				((AnalyticsTracker) ((Lazy) feedbackActivity.viewModel).getValue()).logEvent(AttestationHelper.decode(""), null);
				feedbackActivity.finish();
			}
			case 6 -> {
				SettingsActivity settingsActivity = (SettingsActivity) target;
				KProperty<Object>[] kPropertyArr4 = SettingsActivity.delegatedProperties;
				Object value2 = ((Lazy) settingsActivity.viewModel).getValue();
				((AnalyticsTracker) value2).logEvent(AttestationHelper.decode(""), null);
				RatingDialogFragment ratingDialogFragment = new RatingDialogFragment();
				// A new rating dialog is built on every click. Its listener is set before show(),
				// so the results go back to this SettingsActivity.
				ratingDialogFragment.listener = new SettingsRatingListener(settingsActivity);
				ratingDialogFragment.show(settingsActivity.fragmentManager(), AttestationHelper.decode(""));
			}
			case 9 -> {
				LanguageActivity languageActivity = (LanguageActivity) target;
				KProperty<Object>[] kPropertyArr5 = LanguageActivity.delegatedProperties;
				ListEntry entry = ((CategoryViewModel) ((Lazy) languageActivity.viewModelLazy).getValue()).selected;
				// With no selected entry, the saved language and locale are left unchanged, but
				// the event dispatch and navigation below still run.
				if (entry != null) {
					List<String> countries = entry.items;
					String countryCode;
					// The first item of the entry's list becomes the country, with an empty code
					// when the list is null or empty. For example, items [US] with description en
					// gives Locale(en, US).
					if (countries == null || (countryCode = CollectionsKt.firstOrNull(countries)) == null) {
						countryCode = "";
					}
					AppPreferences appPreferences = AppPreferences.instance;
					appPreferences.getClass();
					StringPreference languagePref = AppPreferences.textPrefA;
					KProperty<Object>[] kPropertyArr6 = AppPreferences.propertyDelegates;
					// Language and country are written through the descriptors at positions 33 and
					// 34 of AppPreferences.propertyDelegates, each with its own StringPreference.
					KProperty<Object> descriptor = kPropertyArr6[33];
					String language = entry.description;
					languagePref.setValue(appPreferences, descriptor, language);
					AppPreferences.textPrefB.setValue(appPreferences, kPropertyArr6[34], countryCode);
					Locale locale = new Locale(language, countryCode);
					// An exception from setting the JVM default locale is ignored, so the
					// configuration update below still happens.
					try {
						Locale.setDefault(locale);
					} catch (Exception e) {
					}
					Resources resources = languageActivity.getResources();
					Configuration configuration = new Configuration(resources.getConfiguration());
					configuration.setLocale(locale);
					// Below API 28 the activity's resources are updated in place with the new
					// locale. From API 28 up, a configuration context is created from it instead.
					if (Build.VERSION.SDK_INT < 28) {
						DisplayMetrics displayMetrics = resources.getDisplayMetrics();
						resources.updateConfiguration(configuration, displayMetrics);
					} else {
						languageActivity.createConfigurationContext(configuration);
					}
				}
				// Any Throwable from the dispatch is caught and wrapped as a Kotlin Result failure
				// without being rethrown, so the navigation below always runs.
				try {
					Result.Companion companion3 = Result.Companion;
					EventDispatcher.Holder.INSTANCE.dispatch(languageActivity.getApplicationContext(), new Intent().putExtra(AttestationHelper.decode(""), 3));
				} catch (Throwable throwable) {
					Result.Companion companion4 = Result.Companion;
					ResultKt.createFailure(throwable);
				}
				boolean guideCompleted = AppPreferences.instance.isGuideCompleted();
				// A completed guide sends the user to MainActivity with extra intent flags.
				// Otherwise GuideActivity opens without them. The language screen finishes in both
				// cases.
				Intent intent = guideCompleted ? new Intent(languageActivity, (Class<?>) MainActivity.class) : new Intent(languageActivity, (Class<?>) GuideActivity.class);
				if (guideCompleted) {
					intent.addFlags(268468224);
				}
				languageActivity.startActivity(intent);
				languageActivity.finish();
			}
			default -> {
				ConfirmDialogFragment confirmDialog = (ConfirmDialogFragment) target;
				// dismissAllowingStateLoss lets the dismissal go through even after state has been
				// saved. The optional dismissCallback runs only after that, and a null callback is
				// skipped.
				confirmDialog.dismissAllowingStateLoss();
				Function0<Unit> function0 = confirmDialog.dismissCallback;
				if (function0 != null) {
					function0.invoke();
				}
			}
		}
	}
}
