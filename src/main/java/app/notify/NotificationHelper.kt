package app.notify

import android.app.Notification
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.notify.style.SimpleNotificationRouter
import app.notify.style.StyleRouter
import app.referrer.EventDispatcher
import app.remote.RemoteViewsFactory
import com.priratec.recovery.valuesper.MainApplication
import com.priratec.recovery.valuesper.R
import fallback.FallbackFactory
import org.koin.core.context.GlobalContext

/**
 * Posts the notification that an intent describes, by its code (the intent's int extra): 3 the
 * shortcut notification (SimpleNotificationRouter), any other a reminder (StyleRouter: 10 and up
 * the styled ones, 1 to 5 the plain ones). Tapping it opens MainActivity with the code, which tells
 * MainActivity where the user came from.
 */
class NotificationHelper(val dispatcher: EventDispatcher) : Notifier {

    override fun show2(context: Context, intent: Intent) {
        val code = intent.getIntExtra(StyleRouter.styleKey, 1)
        val builder = NotificationCompat.Builder(context, ToastNotifier.channelId(context))
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info)
            .setContentTitle(context.getString(R.string.app_name))
            .setAutoCancel(true)
        val views = router(context, code).createViews(intent)!!
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(views.collapsedViews)
            .setCustomBigContentView(views.expandedViews)
            .setCustomHeadsUpContentView(views.headsUpViews)
            .setContentIntent(views.pendingIntent)
        post(context, code, builder.build())
    }

    /** The builder of the notification with [code]. */
    fun router(context: Context, code: Int): RemoteViewsFactory {
        val application = context.applicationContext as MainApplication
        return if (code == 3) SimpleNotificationRouter(application)
        else StyleRouter(application, GlobalContext.get().get(FallbackFactory::class))
    }

    private fun post(context: Context, id: Int, notification: Notification) {
        val manager = NotificationManagerCompat.from(context)
        if (manager.areNotificationsEnabled()) {
            try {
                manager.notify(id, notification)
            } catch (denied: SecurityException) {
                // Without the notification permission nothing is shown.
            }
        }
    }
}
