/*
 * Resolves the same three lazy dependencies as SettingsModule, while its companion holds stateless
 * helpers. recordEvent writes to AppPreferences according to the reminder action that occurred.
 * isWithinLimit checks a RetryState against its date window and an attempt range using the current
 * wall clock. startOfToday gives local midnight in milliseconds.
 */
package app.logging

import sdk.config.AnalyticsTracker
import app.di.get
import android.content.Context
import com.priratec.recovery.valuesper.common.AppPreferences
import org.koin.core.Koin
import app.di.registry
import app.di.root
import app.di.ApplicationProvider
import app.di.ApplicationSource
import fallback.FallbackFactory
import logging.LogConfig as Limits
import schedule.DateHelper
import schedule.RetryState
import text.CommonText
import java.util.Calendar

class SettingsStore : ApplicationSource {
    // Resolved from the component's own scope when it has one, otherwise from the root scope
    val context: Lazy<Context> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val source: Any = this
        (if (source is ApplicationProvider) source.scope() else ApplicationSource.Global.requireApplication().registry.root)
            .get(null, null, Context::class)
    }

    val configRepository: Lazy<FallbackFactory> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val source: Any = this
        (if (source is ApplicationProvider) source.scope() else ApplicationSource.Global.requireApplication().registry.root)
            .get(null, null, FallbackFactory::class)
    }

    val clock: Lazy<AnalyticsTracker> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val source: Any = this
        (if (source is ApplicationProvider) source.scope() else ApplicationSource.Global.requireApplication().registry.root)
            .get(null, null, AnalyticsTracker::class)
    }

    override fun getApplication(): Koin =
        ApplicationSource.Global.requireApplication()

    companion object {
        // Mutates prefs in place and returns nothing; actions without a branch leave prefs
        // untouched.
        fun recordEvent(action: ReminderAction, prefs: AppPreferences, nowMs: Long) {
            when (action) {
                ReminderAction.MARK_APP_ACTIVITY -> {
                    prefs.intValueL = nowMs
                    // Toggles the flag: 0 becomes 1, and any other value, such as 1 or 5, becomes
                    // 0.
                    prefs.listPrefD = if (prefs.listPrefD == 0) 1 else 0
                }

                ReminderAction.MARK_JOURNEY_ACTIVITY -> {
                    // Counts this activity, then clears its three text fields and its stored long
                    // so the next run starts from empty values.
                    prefs.listPrefE = prefs.listPrefE + 1
                    prefs.textPrefC = ""
                    prefs.textPrefD = ""
                    prefs.textPrefE = ""
                    prefs.intValueJ = 0L
                }

                ReminderAction.MARK_CYCLES_ACTIVITY -> {
                    // Same pattern as the journey branch, with one counter, one text field and one
                    // long.
                    prefs.listPrefF = prefs.listPrefF + 1
                    prefs.textPrefF = ""
                    prefs.intValueK = 0L
                }

                ReminderAction.MARK_ONBOARDING_OPENED -> {
                    prefs.intValueQ = nowMs
                    prefs.intValueP = prefs.intValueP + 1
                }

                else -> {}
            }
        }

        fun isWithinLimit(state: RetryState, maxAttempts: Int): Boolean {
            // Reads the wall clock itself, so the result shifts with the device time and cannot be
            // checked against a fixed instant.
            val now = System.currentTimeMillis()
            val startMillis = DateHelper.toMillis(state.windowStart)
            val endMillis = DateHelper.toMillis(state.windowEnd)
            // Both window ends are inclusive: a time exactly at windowStart or windowEnd passes
            // this check.
            if (now > endMillis || now < startMillis) {
                CommonText.decode("")
                CommonText.decode("")
                Limits.value
                return false
            }
            // With maxAttempts 3, attempts of 1, 2 or 3 return false, while 0 or 4 return true; a
            // maxAttempts of 0 or less makes the range empty, leaving only the window check.
            if (state.attempts in 1..maxAttempts) {
                CommonText.decode("")
                CommonText.decode("")
                Limits.value
                return false
            }
            return true
        }

        /** Whether a saved trigger may send its reminder: within its dates, under its daily cap ([isWithinLimit]). */
        fun isTriggerDue(trigger: RetryState, sentToday: Int): Boolean = isWithinLimit(trigger, sentToday)

        // Uses the device's default time zone; called at 15:42:10.500 it returns the millis for
        // 00:00:00.000 of the same local day.
        fun startOfToday(): Long {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }
    }
}
