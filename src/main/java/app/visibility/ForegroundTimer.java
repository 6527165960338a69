/*
 * Records the time of each background-to-foreground transition. When notifyEnabled is set, it
 * copies that time into the adSessionInfo of each session in SessionRegistry's active list. The
 * static block builds the single instance with a time source and its own AppLifecycleTracker.
 * onForegroundChanged compares the incoming state with the stored foreground flag and updates that
 * flag on every call.
 */
package app.visibility;

import timing.VastConfigManager;

import BitHashUtil.AdSession;

import java.util.Collections;
import java.util.Date;

/**
 * Stores the last Date there was an app state change from backgrounded to foregrounded
 */
public final class ForegroundTimer implements AppLifecycleTracker.StateListener {

    public static final ForegroundTimer instance;
    static {
        AppLifecycleTracker tracker = new AppLifecycleTracker();
        ForegroundTimer foregroundTimer = new ForegroundTimer();
        foregroundTimer.timeSource = new VastConfigManager();
        foregroundTimer.tracker = tracker;
        instance = foregroundTimer;
    }

    public Date lastForegroundTime;
    public VastConfigManager timeSource;
    public boolean notifyEnabled;
    public AppLifecycleTracker tracker;
    public boolean foreground;
    // AppLifeCycleTracker.StateListener

    @Override
    public void onForegroundChanged(boolean foreground) {
        if (!this.foreground && foreground) {
            final Date now = new Date();
            // The stored time only moves forward: if the clock reads the same or an earlier time,
            // nothing is stored or sent.
            if (lastForegroundTime == null || now.after(lastForegroundTime)) {
                lastForegroundTime = now;
                if (this.notifyEnabled) {
                    for(AdSession session : Collections.unmodifiableCollection(SessionRegistry.instance.activeSessions)) {
                        session.adSessionInfo.setLastForeground(lastForegroundTime != null ? (Date)lastForegroundTime.clone() : null);
                    }
                }
            }
        }
        this.foreground = foreground;
    }
}
