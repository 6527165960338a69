package app.visibility;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

/**
 * Listens to {@link Activity} lifecycle events in order to determine whether the host app is currently in the Foreground or Background state.
 */
public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public boolean trackingEnabled;
    public boolean foreground;

    /** Listens for changes to {@link #foreground} . */
    public interface StateListener {
        /** Called when the App State changes from foregrounded to backgrounded or vice-versa. */
        void onForegroundChanged(boolean foreground);
    }

    /** Receives changes to {@link #foreground} */
    public StateListener stateListener;

    // Application.ActivityLifecycleCallbacks

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (!foreground) {
            foreground = true;
            if (trackingEnabled) {
                onStateChanged(true);
                if (stateListener != null) {
                    stateListener.onForegroundChanged(true);
                }
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {
        final boolean foreground;
        if (processstate.AttestationCallback.getProcessInfo().importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || hasFocusedView()) {
            foreground = true;
        } else {
            foreground = false;
        }
        if (this.foreground != foreground) {
            this.foreground = foreground;
            if (this.trackingEnabled) {
                onStateChanged(foreground);
                if (stateListener != null) {
                    stateListener.onForegroundChanged(foreground);
                }
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }

    public boolean hasFocusedView() {
        return false;
    }

    public void onStateChanged(boolean foreground) {
    }
}
