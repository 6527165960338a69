/*
 * Decides when to send a config update. start() loads the stored last-dispatch time, dispatches at
 * once if none exists, and puts a PeriodicCheck task on the shared timer. check() dispatches once
 * the periodic interval has passed. onScreenEvent() dispatches unless an earlier screen attempt
 * fell inside the throttle window. Each dispatch saves its timestamp and hands a ConfigUpdateTask
 * to the main executor. check(), start() and onScreenEvent() hold lock.
 */
package app.config

import app.attest.CommonText
import app.cloudconfig.CloudConfigListener
import app.connectivity.DispatchReason
import app.connectivity.TriggerConfig
import app.config.PeriodicCheck as DispatchFunction0
import app.home.DispatchTask
import java.util.concurrent.TimeUnit

class PeriodicDispatcher(
    private val config: TriggerConfig,
    private val prefsStore: PrefsStore,
    val scheduler: DispatchScheduler,
    val ioExecutor: TaskExecutor,
    val mainExecutor: TaskExecutor,
    @JvmField val errorLogger: ErrorLogger
) {
    private val clock = Clock
    @JvmField val lock = Any()

    /**
     * Set only by onScreenEvent. It stays null until the first screen dispatch, so that first
     * event is never throttled.
     */
    private var lastAttemptTime: Long? = null
    /**
     * A null value means no dispatch yet, so check() measures from startTime instead.
     */
    private var lastDispatchTime: Long? = null
    var started = false
    private var startTime = 0L

    @JvmField var currentSession: CloudConfigListener? = config.listener

    /** A screen event waiting for its turn (cleared when the monitor stops). */
    var pendingReason: DispatchReason? = null

    /** The executor the periodic check runs on. */
    val executor: TaskExecutor
        get() = ioExecutor

    /** A screen event: refresh now unless one came within the throttle time. */
    fun onScreenEvent(reason: DispatchReason) {
        synchronized(lock) {
            // Screen events that arrive before start() are dropped.
            if (!started) return
            val now = clock.now()
            val last = lastAttemptTime
            // With a 5000 ms throttle, an event 3000 ms after the last attempt is only stored as
            // pendingReason. An event at 6000 ms dispatches.
            if (last != null && now - last < config.screenEventThrottleMillis) {
                pendingReason = reason
                return
            }
            lastAttemptTime = now
            pendingReason = null
            dispatchNow(reason)
        }
    }

    fun start() {
        synchronized(lock) {
            // Repeated calls do nothing, so one timer task is scheduled.
            if (!started) {
                started = true
                startTime = System.currentTimeMillis()
                val preferences = prefsStore.preferences
                @Suppress("DEPRECATION")
                val key = PrefsStore.lastDispatchTimeKey
                lastDispatchTime = if (preferences.contains(key)) {
                    preferences.getLong(key, 0L)
                } else {
                    null
                }
                // With no stored time nothing was ever sent, so dispatch now rather than wait a
                // full interval.
                if (lastDispatchTime == null) {
                    dispatchNow(DispatchReason.PERIODIC)
                }
                // Runs the check at least once a minute. A 30-minute interval gives 60000 ms; a
                // 20000 ms interval stays 20000 ms.
                val interval = minOf(
                    config.periodicUpdateIntervalMillis,
                    TimeUnit.MINUTES.toMillis(1)
                )
                scheduler.timer.schedule(
                    ScheduledTask(DispatchFunction0(this, 7), scheduler),
                    0,
                    interval
                )
            }
        }
    }

    fun scheduleDispatch(reason: DispatchReason) {
        // Any other reason throws IllegalArgumentException.
        require(
            reason == DispatchReason.SCREEN_ON || reason == DispatchReason.SCREEN_OFF
        ) { CommonText.decode("") }
        val task = DispatchTask(2, this, reason)
        ioExecutor.execute(task)
    }

    fun dispatchNow(reason: DispatchReason) {
        val timestamp = System.currentTimeMillis()
        // A failed preference write is logged but does not stop the dispatch.
        runCatching {
            @Suppress("DEPRECATION")
            prefsStore.preferences.edit().putLong(PrefsStore.lastDispatchTimeKey, timestamp).apply()
        }.onFailure { errorLogger.logError(CommonText.decode(""), it) }

        // Takes no lock itself; callers inside this class already hold lock.
        lastDispatchTime = timestamp
        val task = ConfigUpdateTask(this, reason)
        mainExecutor.execute(task)
    }

    fun check() {
        synchronized(lock) {
            if (started) {
                // Example: interval 3600000 ms and last dispatch 3500000 ms ago means no dispatch.
                // At 3600000 ms or more, PERIODIC is sent.
                val trigger = lastDispatchTime ?: startTime
                val elapsed = System.currentTimeMillis() - trigger
                if (elapsed >= config.periodicUpdateIntervalMillis) {
                    dispatchNow(DispatchReason.PERIODIC)
                }
            }
        }
    }
}
