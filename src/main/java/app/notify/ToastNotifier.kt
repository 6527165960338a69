package app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.reminder.ReminderWorker
import com.priratec.recovery.valuesper.R
import java.util.concurrent.TimeUnit

/**
 * Sets up what the reminders need: the app's notification channel (Android 8 and later) that they
 * are posted to, and the periodic work ([ReminderWorker]) that checks whether one is due.
 */
class ToastNotifier(val context: Context) : Worker2() {

    override fun prepare() {
        createChannel()
        scheduleReminders()
    }

    private fun createChannel() {
        if (Build.VERSION.SDK_INT < 26) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        if (manager.getNotificationChannel(channelId(context)) == null) {
            val name = context.getString(R.string.app_name)
            manager.createNotificationChannel(NotificationChannel(channelId(context), name, NotificationManager.IMPORTANCE_DEFAULT))
        }
    }

    /** Once per install: the check runs every [CHECK_MINUTES] minutes, kept over later starts. */
    private fun scheduleReminders() {
        val application = context.applicationContext
        if (!WorkManager.isInitialized()) WorkManager.initialize(application, Configuration.Builder().build())
        val request = PeriodicWorkRequest.Builder(ReminderWorker::class.java, CHECK_MINUTES, TimeUnit.MINUTES).build()
        WorkManager.getInstance(application).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    companion object {
        /** The shortest period WorkManager runs periodic work at. */
        const val CHECK_MINUTES = 15L

        /** The reminder check's unique work name. */
        const val WORK_NAME = "reminder_check"

        fun channelId(context: Context): String = context.packageName
    }
}
