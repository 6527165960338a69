/*
 * Packs eight deferred actions into one Function0. The constructor fixes a target and a kind code,
 * and invoke casts the target to the type that kind expects. Each branch either performs a side
 * effect and returns Unit, or builds and returns a new object. Callers must pair each kind with
 * the matching target type, or the cast throws ClassCastException.
 */
package app.home;

import QA.LanguageSettingsState;

import TnRjOQ1t4.iO7YrbIOSe3B_2;

import ad.bidding.store.ConversionDao;

import ads.loading.AdLoadingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase_Impl;

import app.attest.AttestationHelper;
import app.config.CheckTask;
import app.config.PeriodicDispatcher;
import app.config.TaskExecutor;
import app.dispatch2.ActionRunner;
import app.braleria.ui.PhotoDetailFragment;

import com.priratec.recovery.valuesper.common.screen.ShotScreen;
import com.priratec.recovery.valuesper.helper.database.SmartDatabase_Impl;
import com.priratec.recovery.valuesper.ui.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import shot.ShotType;

/** Runs one of several no-argument actions, selected by {@code kind}, against {@code target}. */
public final class DispatchFunction0 implements Function0 {
    /**
     * Codes 0 to 6 have their own branches; 7 and every other value, negative ones included, reach
     * the default branch.
     */
    public final int kind;
    public final Object target;

    public DispatchFunction0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                Context context = (HomeActivity) target;
                // Opens ShotScreen with ShotType.HOME stored under a decoded extra key.
                context.startActivity(new Intent(context, ShotScreen.class)
                        .putExtra(AttestationHelper.decode(""), ShotType.HOME));
                return Unit.INSTANCE;
            }
            case 1: {
                LanguageSettingsState state = (LanguageSettingsState) target;
                // Returns whatever the state's opener produces for the state's own source.
                return state.opener.open(state.source);
            }
            case 2: {
                WorkDatabase_Impl database = (WorkDatabase_Impl) target;
                return new iO7YrbIOSe3B_2(database);
            }
            case 3:
                // Nothing to do
                return Unit.INSTANCE;
            case 4: {
                PhotoDetailFragment fragment = (PhotoDetailFragment) target;
                // The action is posted only while the fragment is attached; otherwise the call
                // does nothing.
                if (fragment.isAdded()) {
                    fragment.runAction(new ActionRunner(fragment, 7));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Activity activity = ((AdLoadingFragment) target).getActivity();
                // getActivity can return null once the fragment is detached, and finishing is
                // skipped in that case.
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                SmartDatabase_Impl database = (SmartDatabase_Impl) target;
                return new ConversionDao(database);
            }
            default: {
                PeriodicDispatcher dispatcher = (PeriodicDispatcher) target;
                TaskExecutor executor = dispatcher.executor;
                Class<PeriodicDispatcher> ownerClass = PeriodicDispatcher.class;
                String name = AttestationHelper.decode("");
                String signature = AttestationHelper.decode("");
                // Hands a CheckTask, carrying the dispatcher, its class, a decoded name and a
                // decoded signature, to the dispatcher's executor. Unit is returned right after
                // the hand-off.
                executor.execute(new CheckTask(0, dispatcher, ownerClass, name, signature, 0));
                return Unit.INSTANCE;
            }
        }
    }
}
