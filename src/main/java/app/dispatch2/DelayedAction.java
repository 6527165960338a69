/*
 * One-argument callback with two modes chosen by constructor. Kind 0 serves ResultsFragment with a
 * RouteSession and a Boolean argument, and kind 1 serves SplashFragment with a DialogMode and a
 * DialogResult argument. Both measure the time since startTime in milliseconds against
 * System.currentTimeMillis, then launch a coroutine when it is under 2000 ms or act immediately
 * otherwise.
 */
package app.dispatch2;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import concurrent.RouteSession;

import sdk.config.ChoiceListener;
import sdk.config.DialogResult;

import layout.DialogMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.permission2.SplashFragment;
import app.permission2.SplashFragment.SplashDelayAction;
import app.permission2.ToggleViewVisibility;

import kotlin.reflect.KProperty;

public final class DelayedAction implements Function1 {
    public final long startTime;
    public final Object callback;
    public final Object owner;
    public final int kind;

    public DelayedAction(RouteSession routeSession, long startTime, ResultsFragment resultsFragment) {
        this.kind = 0;
        this.owner = routeSession;
        this.startTime = startTime;
        this.callback = resultsFragment;
    }

    public DelayedAction(long startTime, SplashFragment splashFragment, DialogMode dialogMode) {
        this.kind = 1;
        this.startTime = startTime;
        this.owner = splashFragment;
        this.callback = dialogMode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        long time = this.startTime;
        Object ownerRef = this.owner;
        Object callbackRef = this.callback;
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                KProperty<Object>[] viewModelProperties = ResultsFragment.viewModelProperties;
                RouteSession routeSession = (RouteSession) ownerRef;
                // Returns without effect when the session is no longer active; otherwise the
                // session is cancelled before the result is handled.
                if (!routeSession.isActive()) {
                    return unit;
                }
                routeSession.cancel(null);
                time = System.currentTimeMillis() - time;
                ResultsFragment resultsFragment = (ResultsFragment) callbackRef;
                // For example, a startTime of 10000 and a current time of 11500 give 1500, which
                // takes the coroutine path with DelayedConsentShow. A current time of 12500 gives
                // 2500 and acts at once.
                if (time < 2000) {
                    // Launching in the fragment's lifecycle scope ties the delayed work to the
                    // fragment's lifecycle.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(resultsFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedConsentShow(time, resultsFragment, booleanValue, null));
                    break;
                } else {
                    MediaScanViewModel viewModel = resultsFragment.getViewModel();
                    // The pending choice is taken and cleared before showing, so it can be shown
                    // only once from here. Without one, the content is refreshed instead.
                    ChoiceListener choiceListener = viewModel.pendingChoice;
                    viewModel.pendingChoice = null;
                    if (choiceListener != null) {
                        choiceListener.show(resultsFragment.getActivity(), new ConsentCallback(resultsFragment, booleanValue));
                        break;
                    } else {
                        resultsFragment.refreshContent();
                        break;
                    }
                }
            default:
                DialogResult dialogResult = (DialogResult) obj;
                KProperty<Object>[] splashProperties = SplashFragment.properties;
                SplashFragment splashFragment = (SplashFragment) ownerRef;
                // The visibility action is built first, so the delayed and the immediate path run
                // the same instance.
                ToggleViewVisibility toggleViewVisibility = new ToggleViewVisibility(dialogResult, splashFragment, (DialogMode) callbackRef);
                time = System.currentTimeMillis() - time;
                if (time < 2000) {
                    // Kind 1 uses the view lifecycle owner's scope, so the delayed work is bound
                    // to the fragment's view rather than to the fragment itself.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(splashFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SplashDelayAction(time, toggleViewVisibility, null));
                    break;
                } else {
                    toggleViewVisibility.invoke();
                    break;
                }
        }
        return unit;
    }
}
