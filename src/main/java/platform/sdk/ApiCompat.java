/*
 * Static wrappers that each make one direct Android platform call. One builds a route discovery
 * preference and discards the result, one reads the SDK extension version for extension id
 * 1000000, and one lists historical process exit reasons.
 */
package platform.sdk;

import android.app.ActivityManager;
import android.media.RouteDiscoveryPreference;
import android.os.ext.SdkExtensions;

import java.util.List;

public final class ApiCompat {
    public static void buildDiscoveryPreference(RouteDiscoveryPreference.Builder builder) {
        builder.build();
    }

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        // A null package name with pid 0 and max 0 asks for the calling package's records across
        // all pids, with no limit on the count.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
