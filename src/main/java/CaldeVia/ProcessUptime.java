/*
 * Holds process-wide static state: the uptime captured when the class first loads, a last-check
 * time, and a file path built from the current process id.
 */
package CaldeVia;

import android.os.SystemClock;

import java.io.File;

public abstract class ProcessUptime {
    public static long lastCheck;

    public static long startUptime = SystemClock.uptimeMillis();

    public static final File processFile;

    static {
        // The path is the resolved prefix, then the pid, then the resolved suffix. It is built
        // once at class load.
        String prefix = Clock.resolve("L3Byb2Mv");
        int myPid = android.os.Process.myPid();
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(myPid);
        processFile = new File(sb.append(Clock.resolve("L3N0YXQ=")).toString());
    }
}
