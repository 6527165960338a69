/*
 * ThrowableCompat subclass carrying a holder that resolves the platform SDK level once, when
 * SdkIntHolder is first initialized.
 */
package SeldaRex;

import app.compat.ThrowableCompat;

public final class AndroidVersion extends ThrowableCompat {
    public AndroidVersion() {
        super(0);
    }

    public AndroidVersion(int i) {
        super(0);
    }

    public static final class SdkIntHolder {
        public static final SdkIntHolder INSTANCE = new SdkIntHolder();
        public static final Integer sdkInt;

        // Reads Build.VERSION.SDK_INT by reflection; null when missing or not positive.
        static {
            Object value;
            Integer none = null;
            try {
                // Reflection lets this run on a JVM without the Android classes. Any failure,
                // including a missing class or field, lands in the catch below.
                Class<?> cls = Class.forName("android.os.Build$VERSION");
                Object obj = cls.getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    value = obj;
                } else {
                    value = null;
                }
            } catch (Throwable unused) {
                value = null;
            }
            Integer num = (Integer) value;
            sdkInt = num != null ? num.intValue() > 0 ? num : null : none;
        }
    }
}
