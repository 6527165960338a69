/*
 * Adds a suppressed exception to a primary throwable. It uses Throwable.addSuppressed unless the
 * Android SDK level reads below 19.
 */
package app.compat

open class ThrowableCompat() : l.L_2() {
    @Suppress("UNUSED_PARAMETER")
    constructor(variant: Int) : this()

    // Below API 19 the base implementation is used instead of Throwable.addSuppressed.
    final override fun L(cause: Throwable, exception: Throwable) {
        val sdk = AndroidVersion.sdkInt
        if (sdk != null && sdk < 19) {
            super.L(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    object AndroidVersion {
        @JvmField
        val sdkInt: Int? = runCatching {
            // Reads Build.VERSION.SDK_INT by reflection. Off Android, or with a non-positive
            // value, sdkInt is null, and L takes the addSuppressed path.
            val build = Class.forName("android.os.Build\$VERSION")
            build.getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
