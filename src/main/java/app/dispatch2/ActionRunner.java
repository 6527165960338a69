/*
 * Packs a target object and an integer kind into a no-argument function, so one deferred action
 * can be passed to code that expects a Function0; invoke casts target to the type its kind needs.
 * Most branches perform a side effect and return Unit, but kinds 3 and 9 return a new DAO built
 * over the given database. A target of the wrong type fails with ClassCastException only when
 * invoke runs, not when the runner is built.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.work.impl.WorkDatabase_Impl;

import app.attest.AttestationHelper;
import app.attribution.AppsFlyerTracker;
import sdk.config.AnalyticsTracker;
import ad.bidding.store.SmartAdDaoImpl;
import AlriTix.GuideViewModel;
import ads.loading.AdLoadingFragment;
import navigation.AppStateHolder;
import app.braleria.ui.FileScanViewModel;
import app.braleria.ui.PhotoDetailFragment;
import app.braleria.ui.ResultsFragment;
import app.braleria.ui.ScanDelayedInvokeAction;
import app.braleria.ui.ScanFinishCallback;
import app.analytics.Preference;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlinx.coroutines.BuildersKt;
import workdao.WorkDao_Impl;

import com.priratec.recovery.valuesper.ui.junk.JunkCleanActivity;
import com.priratec.recovery.valuesper.helper.database.SmartDatabase_Impl;
import com.priratec.recovery.valuesper.ui.home.HomeActivity;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/* Runs one of several deferred UI and database actions, chosen by kind. */
public final class ActionRunner implements Function0 {
    /**
     * Kinds 0 to 9 each have their own case; any other value runs the default preference write.
     */
    public final int kind;

    public final Object target;

    public ActionRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Example: new ActionRunner(homeActivity, 2).invoke() starts JunkCleanActivity from that
        // activity, and FragmentSetupJob uses kind 1 as a dialog's onShow callback.
        switch (this.kind) {
            case 0:
                final MediaScanViewModel target = (MediaScanViewModel) this.target;
                final String key = AttestationHelper.decode("");
                target.settings.putString(key, null);
                return Unit.INSTANCE;
            case 1:
                final KProperty<Object>[] delegates = LoadingFragment.delegates;
                // getValue on the Lazy creates the ad service on first use, then the event is sent
                // through it.
                final LoadingFragment target2 = (LoadingFragment) this.target;
                ((AnalyticsTracker) ((Lazy) target2.adService).getValue()).track(AttestationHelper.decode(""), null);
                return Unit.INSTANCE;
            case 2:
                final KProperty<Object>[] bindingProperties = HomeActivity.bindingProperties;
                final Context target3 = (HomeActivity) this.target;
                target3.startActivity(new Intent(target3, JunkCleanActivity.class));
                return Unit.INSTANCE;
            case 3:
                // Callers of kinds 3 and 9 read the returned DAO instead of ignoring a Unit
                // result.
                return new WorkDao_Impl((WorkDatabase_Impl) this.target);
            case 4:
                final GuideViewModel target4 = (GuideViewModel) this.target;
                final String key2 = AttestationHelper.decode("");
                target4.repository.putString(key2, null);
                return Unit.INSTANCE;
            case 5:
                ((androidx.room.Hi_2) this.target).getClass();
                return Unit.INSTANCE;
            case 6:
                final KProperty<Object>[] propertyDelegates = ResultsFragment.propertyDelegates;
                final ResultsFragment target5 = (ResultsFragment) this.target;
                target5.getTracker().track(target5.getViewModel().groupMode.screenName, null);
                final Set selectedItems = target5.selectedItems;
                // The selection is copied into a new list before the set is cleared, so the
                // launched work still receives the chosen items.
                final List selected = CollectionsKt.toList(selectedItems);
                selectedItems.clear();
                final FileScanViewModel viewModel = target5.getViewModel();
                final ScanFinishCallback onComplete = new ScanFinishCallback(target5, 0);
                viewModel.getClass();
                // Launched in the view model's scope, so it is cancelled when the view model is
                // cleared, not when the fragment goes away.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScanDelayedInvokeAction(viewModel, selected, onComplete, null));
                return Unit.INSTANCE;
            case 7:
                final KProperty<Object>[] delegates2 = PhotoDetailFragment.delegates;
                final PhotoDetailFragment target6 = (PhotoDetailFragment) this.target;
                // Navigates only while the fragment is attached; a late invoke after removal does
                // nothing.
                if (target6.isAdded()) {
                    AppStateHolder.of((Fragment)target6).navigateTo(com.priratec.recovery.valuesper.R.id.bp);
                }
                return Unit.INSTANCE;
            case 8:
                final AdLoadingFragment adLoadingFragment = (AdLoadingFragment) this.target;
                final Activity activity = adLoadingFragment.getActivity();
                // getActivity is null once the fragment is detached, so finish is skipped then.
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            case 9:
                return new SmartAdDaoImpl((SmartDatabase_Impl) this.target);
            default:
                // Stores true in the tracker's preference under that preference's own key.
                final AppsFlyerTracker target7 = (AppsFlyerTracker) this.target;
                target7.getClass();
                final KProperty<Object> property = AppsFlyerTracker.delegates[3];
                final Boolean b = true;
                final Preference preference = target7.preference;
                preference.set(b, preference.key);
                return Unit.INSTANCE;
        }
    }
}
