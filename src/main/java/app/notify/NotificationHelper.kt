package app.notify

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.referrer.EventDispatcher
import com.priratec.recovery.valuesper.R

/**
 * Posts the reminder that an intent describes: tapping it opens the app's launcher (MainActivity) with
 * the intent's extras, which tell MainActivity where the user came from.
 */
class NotificationHelper(val dispatcher: EventDispatcher) : Notifier {

    override fun show2(context: Context, intent: Intent) {
        val open = (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()).putExtras(intent)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pending = PendingIntent.getActivity(context, intent.hashCode(), open,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, ToastNotifier.channelId(context))
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()
        val manager = NotificationManagerCompat.from(context)
        if (manager.areNotificationsEnabled()) {
            try {
                manager.notify(open.hashCode(), notification)
            } catch (denied: SecurityException) {
                // Without the notification permission nothing is shown.
            }
        }
    }
}
