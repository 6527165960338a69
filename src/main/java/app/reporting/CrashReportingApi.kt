package app.reporting

import CaldeVia.CrashDatabaseHelper
import com.priratec.recovery.valuesper.helper.AppGlobals

/**
 * One crash report: the throwable the crash shield caught and its category. [submit] logs it and
 * writes it down in the crash monitor's crash table (CaldeVia.CrashDatabaseHelper), with the SDKs
 * that were starting.
 */
class CrashReportingApi private constructor(
    @JvmField val throwable: Throwable?,
    @JvmField val category: CrashReportCategory,
) {
    @JvmField
    val timestamp: Long = System.currentTimeMillis()

    enum class CrashReportCategory { CrashShield }

    fun submit() {
        AppLogger.log(throwable)
        val app = AppGlobals.getInstance().application ?: return
        CrashDatabaseHelper.getInstance(app).recordCrash(timestamp, category.name)
    }

    object Factory {
        @JvmStatic
        fun create(throwable: Throwable?, category: CrashReportCategory): CrashReportingApi =
            CrashReportingApi(throwable, category)
    }
}
