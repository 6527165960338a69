package processstate;

import android.app.ActivityManager;

/** The app process's state as the system reports it (its importance, foreground or not). */
public final class AttestationCallback {
    private AttestationCallback() {}

    public static ActivityManager.RunningAppProcessInfo getProcessInfo() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info;
    }
}
