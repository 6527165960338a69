/*
 * Wires screen-state broadcasts and default-network callbacks to one PeriodicDispatcher and keeps
 * at most one such set-up alive. start, under the object's lock, stops any earlier registration,
 * builds the dispatcher with two single-thread executors, a preferences store and a scheduler,
 * starts it, then registers the broadcast receiver and, when a ConnectivityManager is available, a
 * network callback. The resulting MonitorRegistration keeps every handle stop needs to undo this:
 * unregister the callback, cancel the dispatcher's timer and shut its executors, then unregister
 * the receiver.
 */
package app.connectivity

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import compat.CacheManager as NotificationMediaHelper
import app.config.DispatchScheduler
import app.config.DispatchState
import app.config.ErrorLogger
import app.config.PeriodicDispatcher
import app.config.PrefsStore
import app.config.TaskExecutor
import app.strings.Obf
import java.util.concurrent.Executors

object NetworkMonitor {
    class MonitorRegistration(
        val application: Application,
        val receiver: ActionReceiver,
        val connectivityRegistration: NetworkCallbackRegistration?,
        val monitor: PeriodicDispatcher,
    ) {
        /**
         * Each unregister failure with IllegalArgumentException is logged instead of thrown, so
         * one stale registration does not keep the later steps from running.
         */
        fun stop() {
            connectivityRegistration?.let { registration ->
                try {
                    registration.connectivityManager.unregisterNetworkCallback(registration.callback)
                } catch (unregisterException: IllegalArgumentException) {
                    ErrorLogger.logError(Obf.s(""), unregisterException)
                }
            }
            synchronized(monitor.lock) {
                // The started check makes a repeated stop a no-op for the dispatcher; clearing
                // pendingReason drops any queued dispatch reason before the timer and executors go
                // away.
                if (monitor.started) {
                    monitor.started = false
                    monitor.pendingReason = null
                    monitor.scheduler.timer.cancel()
                    monitor.ioExecutor.shutdown()
                    monitor.mainExecutor.shutdown()
                }
            }
            try {
                application.unregisterReceiver(receiver)
            } catch (unregisterException: IllegalArgumentException) {
                ErrorLogger.logError(Obf.s(""), unregisterException)
            }
        }
    }

    class NetworkCallbackRegistration(
        val connectivityManager: ConnectivityManager,
        val callback: NetworkCapabilityCallback,
    )

    /**
     * Maps the two screen broadcast actions to SCREEN_ON and SCREEN_OFF dispatch reasons; any
     * other action falls through the when and is ignored.
     */
    class ActionReceiver(
        val monitor: PeriodicDispatcher,
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Obf.s("") -> monitor.scheduleDispatch(DispatchReason.SCREEN_ON)
                Obf.s("") -> monitor.scheduleDispatch(DispatchReason.SCREEN_OFF)
            }
        }
    }

    @JvmField
    val lock = Any()

    /**
     * Set-up from the latest start, replaced on each call; start reads and writes it only while
     * holding lock.
     */
    @JvmField
    var registration: MonitorRegistration? = null

    @JvmStatic
    fun start(application: Application, config: CloudConfigTriggerConfig) {
        synchronized(lock) {
            // Stopping the earlier set-up first avoids two receivers and two callbacks feeding
            // separate dispatchers.
            registration?.stop()

            val ioExecutor = TaskExecutor(
                Executors.newSingleThreadExecutor(
                    NamedThreadFactory(Obf.s("")),
                ),
            )
            val mainExecutor = TaskExecutor(
                Executors.newSingleThreadExecutor(
                    NamedThreadFactory(Obf.s("")),
                ),
            )
            val updateMonitor = PeriodicDispatcher(
                config = config,
                prefsStore = PrefsStore(application, config.preferencesName),
                scheduler = DispatchScheduler(ErrorLogger),
                ioExecutor = ioExecutor,
                mainExecutor = mainExecutor,
                errorLogger = ErrorLogger,
            )

            val receiver = ActionReceiver(updateMonitor)
            val dispatchState = DispatchState(updateMonitor)
            // The dispatcher is started before the receiver and network callback are registered.
            updateMonitor.start()

            val filter = IntentFilter().apply {
                addAction(Obf.s(""))
                addAction(Obf.s(""))
            }
            // On API 33 and later the receiver is registered through the helper; older releases
            // use the plain registerReceiver call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                NotificationMediaHelper.registerApplicationReceiver(application, receiver, filter)
            } else {
                application.registerReceiver(receiver, filter)
            }

            // Null when the service is unavailable or registration throws SecurityException; stop
            // then has no callback to unregister and skips that step.
            val connectivityRegistration =
                application.getSystemService(ConnectivityManager::class.java)?.let { connectivityManager ->
                    val callback = NetworkCapabilityCallback(dispatchState)
                    try {
                        connectivityManager.registerDefaultNetworkCallback(callback)
                        NetworkCallbackRegistration(connectivityManager, callback)
                    } catch (cause: SecurityException) {
                        ErrorLogger.logError(Obf.s(""), cause)
                        null
                    }
                }

            registration = MonitorRegistration(
                application = application,
                receiver = receiver,
                connectivityRegistration = connectivityRegistration,
                monitor = updateMonitor,
            )
        }
    }
}
