/*
 * Shared AppLifecycleTracker subclass that ties the foreground decision to the registered ad
 * sessions. hasFocusedView keeps the app counted as foreground on activity stop while an active
 * session's view still has window focus. onStateChanged pushes the new state to the web view of
 * every registered session through the JsBridge setState call.
 */
package app.visibility;

import BitHashUtil.AdSession;

import android.annotation.SuppressLint;
import android.view.View;

import java.util.Collections;

public final class ForegroundTracker extends AppLifecycleTracker {

    @SuppressLint("StaticFieldLeak")
    public static final ForegroundTracker instance = new ForegroundTracker();

    @Override
    public final boolean hasFocusedView() {
        for (AdSession session : Collections.unmodifiableCollection(SessionRegistry.instance.activeSessions)) {
            final View view = session.viewRef.get();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onStateChanged(boolean foreground) {
        for (AdSession session : Collections.unmodifiableCollection(SessionRegistry.instance.sessions)) {
            final sessionstate.AttestationCallback adSessionInfo = session.adSessionInfo;
            // Sessions whose view reference is empty are skipped.
            if (adSessionInfo.viewRef.get() != null) {
                final String state;
                if (foreground) {
                    state = "foregrounded";
                } else {
                    state = "backgrounded";
                }
                JsBridge.instance.callBridge(adSessionInfo.getWebView(), "setState", state, adSessionInfo.sessionId);
            }
        }
    }
}
