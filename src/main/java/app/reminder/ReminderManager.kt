/*
 * Decides on each call whether to launch one reminder through EventDispatcher, and which kind,
 * using settings resolved from Koin and the counters and timestamps held in AppPreferences. First
 * it waits until a configured delay after first launch has passed. Then it tries a rule-based
 * reminder, checking install age, the first trigger, the second trigger and the date window in
 * that order. Only when that path sends nothing does it fall back to rotating through four slots
 * within active hours. Both paths share lastReminderTime as a minimum gap, track successful sends,
 * and catch dispatch failures, reporting them as tracking errors instead of rethrowing.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.reminder

import android.content.Intent
import app.di.get
import com.priratec.recovery.valuesper.common.AppPreferences
import fallback.FallbackFactory
import dates.DateFormats
import org.koin.core.component.KoinScopeComponent
import app.di.ApplicationSource
import app.di.registry
import app.referrer.EventDispatcher
import logging.LogConfig
import schedule.DateHelper as DateParser
import analytics.EventParams
import app.logging.ReminderAction
import app.logging.SettingsModule
import app.logging.SettingsStore
import settings.feedback.model.FeedbackSettings
import strings.StringDecoder
import toggles.SettingsModel
import java.util.Calendar
import java.util.Date
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * The singleton implements ApplicationSource, which lets the two lazies below resolve their
 * dependencies from its Koin scope or from the registry's root scope.
 */
object ReminderManager : ApplicationSource {

    /**
     * Resolves FallbackFactory once, under a lock, on first access to value. It uses the object's
     * own scope if it is a KoinScopeComponent, otherwise the root scope from getProvider(). Koin
     * must therefore be set up before runReminderCheck first runs.
     */
    val configLazy: Lazy<FallbackFactory> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: ApplicationSource = this
        (if (component is KoinScopeComponent) component.scope else component.getProvider().registry.rootScope)
            .get(null, null, FallbackFactory::class)
    }
    /**
     * Resolves SettingsModel the same way. Both reminder paths and the initial delay read toggles
     * from this single instance.
     */
    val statusLazy: Lazy<SettingsModel> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: ApplicationSource = this
        (if (component is KoinScopeComponent) component.scope else component.getProvider().registry.rootScope)
            .get(null, null, SettingsModel::class)
    }
    /**
     * Supplies configRepository, clock and context for the rule-based path.
     */
    val scheduler = SettingsStore()
    /**
     * Supplies configRepository, clock and context for the slot rotation path.
     */
    val notifier = SettingsModule()

    /**
     * Sends at most one reminder per call. The clock is read again at several steps, so later
     * checks in a call can see a slightly later time than now.
     */
    fun runReminderCheck() {
        val now   = System.currentTimeMillis()

        // A null feedbackSettings falls back to defaults. Only the slot path uses cfg, for
        // activeHours and intervalMinutes.
        val cfg       = configLazy.value.feedbackSettings ?: FeedbackSettings()
        val collapsed= statusLazy.value.toggleFor(configLazy.value)
        // A missing toggle gives 0, and negative values are clamped to 0, so the delay check below
        // can only block while delayMinutes is positive.
        val minutes = (collapsed?.delayMinutes ?: 0L).toInt()
        val delayMinutes = if (minutes < 0) 0 else minutes
        // Math.abs also blocks when firstLaunchTime lies in the future. Example: with a delay of
        // 30 minutes and first launch 10 minutes ago, 600,000 < 1,800,000, so the method returns
        // before either path runs.
        val preferences = AppPreferences

        // Задержка после первого запуска ещё не прошла
        if (Math.abs(now - preferences.firstLaunchTime) < delayMinutes * 60_000L) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            DateFormats.format(preferences.firstLaunchTime)
            StringDecoder.decode("")
            DateFormats.format(now)
            LogConfig.level
            return
        }

        // --- Напоминание по правилам; при отправке слоты не проверяются ------------
        val toggleModel = statusLazy.value
        val store = scheduler
        val trackerLazy = store.clock
        val storeToggle = toggleModel.toggleFor(store.configRepository.value)
        // Yields false when nothing was dispatched, which lets slot rotation run. It yields true
        // once a dispatch was attempted, even if that dispatch threw, so a failed rule reminder
        // still skips the slots for this call.
        val sent = run send@{
            // A missing toggle or one with showLabel off disables the whole rule path.
            if (storeToggle == null || !storeToggle.showLabel) {
                StringDecoder.decode("")
                LogConfig.level
                return@send false
            }
            val boardConfig = storeToggle.style
            if (!boardConfig.enabled) {
                StringDecoder.decode("")
                LogConfig.level
                return@send false
            }
            val installRule = boardConfig.installRule
            // Picks the highest-priority due action. If none is due, the final date-window check
            // leaves send with false instead of returning an action.
            val currentLevel: ReminderAction = run pick@{
                if (installRule.enabled) {
                    val firstLaunch = preferences.firstLaunchTime
                    // A firstLaunchTime of 0 means none was recorded, so the install rule is
                    // skipped and evaluation moves on to the triggers.
                    if (firstLaunch != 0L) {
                        val checkTime = System.currentTimeMillis()
                        // Example: minHoursSinceInstall = 24 requires 86,400,000 ms since first
                        // launch.
                        if (checkTime - firstLaunch >= installRule.minHoursSinceInstall * 3_600_000L) {
                            // Суточный счётчик сбрасывается в новый день
                            val todayMidnight = SettingsStore.startOfToday()
                            // The stored day is replaced before the cap is checked, so yesterday's
                            // count never blocks today. The count is not incremented anywhere in
                            // this method.
                            if (preferences.installReminderDay != todayMidnight) {
                                preferences.installReminderDay = todayMidnight
                                preferences.installReminderCount = 0
                            }
                            val cap = installRule.dailyLimit
                            // A dailyLimit of 0 or less means no cap.
                            if (cap > 0 && preferences.installReminderCount >= cap) {
                                StringDecoder.decode("")
                                LogConfig.level
                            } else {
                                val lastInstallReminder = preferences.lastInstallReminderTime
                                // A last time of 0 or less counts as never sent. Example:
                                // intervalHours = 6 requires 21,600,000 ms since the last install
                                // reminder.
                                if (lastInstallReminder <= 0L ||
                                    checkTime - lastInstallReminder >= installRule.intervalHours * 3_600_000L
                                ) {
                                    return@pick ReminderAction.INSTALL_AGE
                                }
                                StringDecoder.decode("")
                                StringDecoder.decode("")
                                DateFormats.format(lastInstallReminder)
                                StringDecoder.decode("")
                                DateFormats.format(checkTime)
                                LogConfig.level
                            }
                        } else {
                            StringDecoder.decode("")
                            StringDecoder.decode("")
                            DateFormats.format(firstLaunch)
                            StringDecoder.decode("")
                            DateFormats.format(checkTime)
                            LogConfig.level
                        }
                    }
                }

                // The first trigger is reached only when the install rule did not return
                // INSTALL_AGE.
                val firstTrigger = boardConfig.firstTrigger
                var firstDue = false
                if (firstTrigger.enabled) {
                    val todayMidnight = SettingsStore.startOfToday()
                    if (preferences.firstTriggerDay != todayMidnight) {
                        preferences.firstTriggerDay = todayMidnight
                        preferences.firstTriggerCount = 0
                    }
                    val savedValue = preferences.firstTriggerValue
                    val savedTime = preferences.firstTriggerTime
                    // A blank value or a zero time means no trigger is stored. A stored trigger
                    // only counts within one hour of savedTime, on either side because of
                    // Math.abs.
                    if (!savedValue.isBlank() && savedTime != 0L) {
                        if (Math.abs(System.currentTimeMillis() - savedTime) <= 3_600_000L) {
                            val count = preferences.firstTriggerCount
                            StringDecoder.decode("")
                            // isTriggerDue receives today's count, which is already reset to 0 if
                            // the day changed.
                            firstDue = SettingsStore.isTriggerDue(firstTrigger, count)
                        } else {
                            StringDecoder.decode("")
                            DateFormats.format(savedTime)
                            LogConfig.level
                        }
                    }
                }
                if (firstDue) return@pick ReminderAction.FIRST_TRIGGER

                // Uses the same logic as the first trigger but with its own day, count, value and
                // time fields. It is reached only when the first trigger is not due.
                val secondTrigger = boardConfig.secondTrigger
                var secondDue = false
                if (secondTrigger.enabled) {
                    val todayMidnight = SettingsStore.startOfToday()
                    if (preferences.secondTriggerDay != todayMidnight) {
                        preferences.secondTriggerDay = todayMidnight
                        preferences.secondTriggerCount = 0
                    }
                    val savedValue = preferences.secondTriggerValue
                    val savedTime = preferences.secondTriggerTime
                    if (!savedValue.isBlank() && savedTime != 0L) {
                        if (Math.abs(System.currentTimeMillis() - savedTime) <= 3_600_000L) {
                            val count = preferences.secondTriggerCount
                            StringDecoder.decode("")
                            secondDue = SettingsStore.isTriggerDue(secondTrigger, count)
                        } else {
                            StringDecoder.decode("")
                            DateFormats.format(savedTime)
                            LogConfig.level
                        }
                    }
                }
                if (secondDue) return@pick ReminderAction.SECOND_TRIGGER

                val dateWindow = boardConfig.dateWindow
                var windowDue = false
                if (dateWindow.enabled) {
                    val checkTime = System.currentTimeMillis()
                    val windowStart = DateParser.toMillis(dateWindow.startDate)
                    // Both window bounds are inclusive, and both dates are parsed again on every
                    // call.
                    if (checkTime <= DateParser.toMillis(dateWindow.endDate) && windowStart <= checkTime) {
                        val lastWindowReminder = preferences.lastDateWindowReminderTime
                        // Because of Math.abs, a last time in the future further away than the
                        // interval also counts as due. Example: intervalHours = 12 needs a gap of
                        // 43,200,000 ms.
                        if (lastWindowReminder <= 0L ||
                            Math.abs(checkTime - lastWindowReminder) >= dateWindow.intervalHours * 3_600_000L
                        ) {
                            windowDue = true
                        } else {
                            StringDecoder.decode("")
                            StringDecoder.decode("")
                            DateFormats.format(lastWindowReminder)
                            StringDecoder.decode("")
                            DateFormats.format(checkTime)
                            LogConfig.level
                        }
                    } else {
                        StringDecoder.decode("")
                        LogConfig.level
                    }
                }
                // With nothing due, send returns false so that slot rotation runs next.
                if (!windowDue) {
                    StringDecoder.decode("")
                    LogConfig.level
                    return@send false
                }
                ReminderAction.DATE_WINDOW
            }

            // Минимальный интервал между напоминаниями не касается INSTALL_AGE
            if (currentLevel != ReminderAction.INSTALL_AGE) {
                // Example: size = 90 gives a 5,400,000 ms gap. A size of 0, or no recorded
                // lastReminderTime, disables this gate.
                val lastReminder = preferences.lastReminderTime
                val minBetweenMs = storeToggle.size * 60_000L
                val tooSoon = lastReminder > 0L && minBetweenMs > 0L &&
                    System.currentTimeMillis() - lastReminder < minBetweenMs
                if (tooSoon) {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    currentLevel.name
                    StringDecoder.decode("")
                    DateFormats.format(preferences.lastReminderTime)
                    LogConfig.level
                    return@send false
                }
            }

            // sendTime is captured once so that the day count extra and the time passed to
            // recordEvent agree.
            val sendTime = System.currentTimeMillis()
            val intent = Intent()
            val levelKey = StringDecoder.decode("")
            val levelCode = currentLevel.code
            val eventKey = currentLevel.key
            intent.putExtra(levelKey, levelCode)
            val countKey = StringDecoder.decode("")
            intent.putExtra(countKey, preferences.reminderCount)
            // The extras are chosen by ordinal, so these branches follow the declaration order of
            // ReminderAction. Ordinal 0 gets only the level and count extras.
            when (currentLevel.ordinal) {
                1 -> {
                    intent.putExtra(StringDecoder.decode(""), preferences.secondTriggerTitle)
                    intent.putExtra(StringDecoder.decode(""), preferences.secondTriggerText)
                    intent.putExtra(StringDecoder.decode(""), preferences.secondTriggerValue)
                }
                2 -> {
                    intent.putExtra(StringDecoder.decode(""), preferences.firstTriggerValue)
                }
                3 -> {
                    // Whole days since first launch, at least 1. Example: 2.5 days gives 2, and 5
                    // hours gives 1.
                    val daysSinceFirst = ((sendTime - preferences.firstLaunchTime) / 86_400_000L).coerceAtLeast(1L)
                    intent.putExtra(StringDecoder.decode(""), daysSinceFirst)
                }
            }
            // recordEvent runs only after dispatch and tracking succeed. After a failure the
            // counters stay unchanged, so the same action can be chosen again on the next call.
            try {
                EventDispatcher.Launcher.dispatch(store.context.value, intent)
                val tracker = trackerLazy.value
                val eventName = StringDecoder.decode("")
                val params = EventParams()
                params.addType(eventKey)
                tracker.track(eventName, params.values)
                SettingsStore.recordEvent(currentLevel, preferences, sendTime)
            } catch (e: Exception) {
                val tracker = trackerLazy.value
                val eventName = StringDecoder.decode("")
                val params = EventParams()
                params.addType(eventKey)
                params.addReason(StringDecoder.decode(""))
                tracker.trackError(eventName, params.values)
            }
            true
        }
        if (sent) return

        // --- Ротация четырёх слотов напоминаний ------------------------------------
        val slotModel = statusLazy.value
        val module = notifier
        // The double modulo maps any stored index into 0..3. Example: -1 % 4 = -1, then (-1 + 4) %
        // 4 = 3. The else branch below cannot be reached.
        val slot = (preferences.slotIndex % 4 + 4) % 4
        val slotNextTime = when (slot) {
            0 -> preferences.slot0NextTime
            1 -> preferences.slot1NextTime
            2 -> preferences.slot2NextTime
            3 -> preferences.slot3NextTime
            else -> 0L
        }
        StringDecoder.decode("")
        DateFormats.format(now)
        StringDecoder.decode("")
        // This can be 4; it is wrapped back to 0 when stored.
        val nextSlot = slot + 1
        StringDecoder.decode("")
        DateFormats.format(slotNextTime)
        StringDecoder.decode("")
        DateFormats.format(preferences.nextAllowedTime)
        StringDecoder.decode("")
        StringDecoder.decode("")
        val activeHours = cfg.activeHours
        Objects.toString(activeHours)
        LogConfig.level
        val calendar = Calendar.getInstance()
        calendar.time = Date(now)
        // The hour comes from a Calendar in the default time zone, and both bounds are inclusive.
        // Example: start 9 and end 21 allow 9:00 to 21:59.
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        if (hour <= activeHours.endHour && activeHours.startHour <= hour) {
            // A missing toggle or one with showLabel off stops the slot path. Its size sets the
            // same lastReminderTime gap used by the rule path.
            val slotToggle = slotModel.toggleFor(module.configRepository.value)
            if (slotToggle != null && slotToggle.showLabel) {
                val lastReminder = preferences.lastReminderTime
                val minBetweenMs = slotToggle.size * 60_000L
                // There are three gates in order: the minimum gap, then nextAllowedTime, then this
                // slot's own next time. When now equals slotNextTime, the slot still waits.
                if (lastReminder > 0L && minBetweenMs > 0L && now - lastReminder < minBetweenMs) {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                } else if (now < preferences.nextAllowedTime) {
                    StringDecoder.decode("")
                    DateFormats.format(preferences.nextAllowedTime)
                } else if (now <= slotNextTime) {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    DateFormats.format(slotNextTime)
                    StringDecoder.decode("")
                } else {
                    val trackerLazySlot = module.clock
                    trackerLazySlot.value.trackError(StringDecoder.decode(""), null)
                    val intervalMinutes = cfg.intervalMinutes
                    // Both arrays are indexed by slot, so each needs at least four entries.
                    val slotCode = SettingsModule.slotCodes[slot]
                    val slotKey = SettingsModule.slotKeys[slot]
                    try {
                        EventDispatcher.Launcher.dispatch(
                            module.context.value,
                            Intent().putExtra(StringDecoder.decode(""), slotCode)
                        )
                        val dispatchTime = System.currentTimeMillis()
                        val unit = TimeUnit.MINUTES
                        // Example: intervalMinutes = 30 sets this slot's next time 120 minutes
                        // ahead and nextReminder 30 minutes ahead. Each slot recurs only after a
                        // full rotation of four intervals.
                        val slotNext = unit.toMillis(4 * intervalMinutes) + dispatchTime
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        DateFormats.format(slotNext)
                        val nextReminder = unit.toMillis(intervalMinutes) + dispatchTime
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        DateFormats.format(nextReminder)
                        // State is written only after dispatch returns. A thrown dispatch skips
                        // these writes, so slotIndex stays the same and the same slot is tried
                        // again.
                        when (slot) {
                            0 -> preferences.slot0NextTime = slotNext
                            1 -> preferences.slot1NextTime = slotNext
                            2 -> preferences.slot2NextTime = slotNext
                            3 -> preferences.slot3NextTime = slotNext
                        }
                        preferences.nextReminderTime = nextReminder
                        preferences.slotIndex = nextSlot % 4
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        val tracker = trackerLazySlot.value
                        val eventName = StringDecoder.decode("")
                        val params = EventParams()
                        params.addType(slotKey)
                        tracker.track(eventName, params.values)
                    } catch (e: Exception) {
                        val tracker = trackerLazySlot.value
                        val eventName = StringDecoder.decode("")
                        val params = EventParams()
                        params.addType(slotKey)
                        params.addReason(StringDecoder.decode(""))
                        tracker.trackError(eventName, params.values)
                    }
                }
            } else {
                StringDecoder.decode("")
            }
        } else {
            StringDecoder.decode("")
            Objects.toString(activeHours)
        }
    }
}
