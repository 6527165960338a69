/*
 * Records targets that throwables were reported against and, when both the enabled switch and the
 * reporting feature flag allow, logs the throwable and submits a crash report. The weak-keyed set
 * does not keep targets alive.
 */
package app.diagnostics

import app.reporting.AppLogger
import app.reporting.CrashReportingApi
import app.settings.FeatureFlags
import java.util.Collections
import java.util.WeakHashMap

object CrashReporter {
    @JvmField
    val reported: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun reportOnce(target: Any, throwable: Throwable?) {
        if (!enabled) return
        // The target is recorded even when the feature flag then blocks submission, so isReported
        // can be true with nothing sent.
        reported.add(target)
        if (FeatureFlags.isReportingEnabled()) {
            AppLogger.log(throwable)
            CrashReportingApi.Factory.create(
                throwable,
                CrashReportingApi.CrashReportCategory.CrashShield,
            ).submit()
        }
    }

    /** The name most callers use: [reportOnce]. */
    @JvmStatic
    fun report(target: Any, throwable: Throwable?) = reportOnce(target, throwable)

    @JvmStatic
    fun isReported(target: Any): Boolean {
        return reported.contains(target)
    }
}
