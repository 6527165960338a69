// Stand-in for an emulator-detection library (com.exa.anf.fliter, not served on Maven Central): it checks only
// the build fields that emulator images set.
package com.exa.anf.fliter;

import android.content.Context;
import android.os.Build;

public final class EmDetectUtil {
    private EmDetectUtil() {}

    public static boolean isEmulatorFromAll(Context context) {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || String.valueOf(Build.HARDWARE).contains("goldfish") || String.valueOf(Build.HARDWARE).contains("ranchu");
    }
}
