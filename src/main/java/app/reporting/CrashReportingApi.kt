package app.reporting

/**
 * One crash report: the throwable the crash shield caught and its category. [submit] writes it
 * down (the crash monitor's crash table once it is started).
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
    }

    object Factory {
        @JvmStatic
        fun create(throwable: Throwable?, category: CrashReportCategory): CrashReportingApi =
            CrashReportingApi(throwable, category)
    }
}
