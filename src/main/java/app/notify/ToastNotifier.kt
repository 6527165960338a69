package app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.priratec.recovery.valuesper.R

/** Sets up the app's notification channel (Android 8 and later) that the reminders are posted to. */
class ToastNotifier(val context: Context) : Worker2() {

    override fun prepare() {
        if (Build.VERSION.SDK_INT < 26) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        if (manager.getNotificationChannel(channelId(context)) == null) {
            val name = context.getString(R.string.app_name)
            manager.createNotificationChannel(NotificationChannel(channelId(context), name, NotificationManager.IMPORTANCE_DEFAULT))
        }
    }

    companion object {
        fun channelId(context: Context): String = context.packageName
    }
}
