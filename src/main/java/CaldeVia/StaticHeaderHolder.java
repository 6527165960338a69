package CaldeVia;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The static header of the ANR dumps: what does not change while the process runs (the app and its
 * version, the device, the system), collected once in the background (VerbAnrManager.start).
 */
public final class StaticHeaderHolder {
    public static final AtomicBoolean started = new AtomicBoolean(false);

    public static volatile String value = "";

    private StaticHeaderHolder() {
    }

    public static String load(Context context) throws Exception {
        StringBuilder sb = new StringBuilder();
        if (context != null) {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            sb.append("package: ").append(info.packageName).append('\n');
            sb.append("version: ").append(info.versionName).append(" (").append(info.getLongVersionCode()).append(")\n");
        }
        sb.append("device: ").append(Build.BRAND).append(' ').append(Build.MODEL).append('\n');
        sb.append("system: Android ").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(")\n");
        sb.append("abis: ").append(String.join(",", Build.SUPPORTED_ABIS)).append('\n');
        return sb.toString();
    }
}
