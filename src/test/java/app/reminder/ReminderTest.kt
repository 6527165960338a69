package app.reminder

import android.Manifest
import android.app.NotificationManager
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.notify.ToastNotifier
import app.referrer.EventDispatcher
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.common.AppPreferences
import fallback.FallbackFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.feedback.model.FeedbackSettings

@RunWith(RobolectricTestRunner::class)
class ReminderTest {

    private val app = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** Reminders may be sent at any hour of the day; the app may post notifications. */
    @Before
    fun allDay() {
        GlobalContext.get().get<FallbackFactory>().feedbackSettings = FeedbackSettings(size = FeedbackSettings.Dimensions(0, 23))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** The screens' start-up (MainActivity, GuideActivity) sets up the reminders: their channel and the periodic check. */
    @Test
    fun startUpSchedulesTheCheck() {
        EventDispatcher.Holder.init(app)
        shadowOf(Looper.getMainLooper()).idle()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(ToastNotifier.WORK_NAME).get()
        // periodic work is enqueued, and may already be running
        assertTrue(work.single().state in setOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING))
    }

    /** A due reminder (the first of the four rotating ones) is posted with its styled views; opening it starts the launcher activity with its code. */
    @Test
    fun aDueReminderPostsANotificationThatReopensTheApp() {
        ReminderManager.runReminderCheck()

        val notification = notifications.allNotifications.single()
        assertEquals(R.layout.eg, notification.contentView.layoutId)
        val open = shadowOf(notification.contentIntent).savedIntent
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component
        assertEquals(launcher, open.component)
        assertEquals(1, open.getIntExtra("", -1))
        assertEquals(1, AppPreferences.slotIndex)
        assertTrue(AppPreferences.nextReminderTime > System.currentTimeMillis())
    }

    /** A check right after a posted reminder posts nothing; once the interval has passed, the next one is posted. */
    @Test
    fun remindersAreKeptApartByTheInterval() {
        ReminderManager.runReminderCheck()
        ReminderManager.runReminderCheck()
        assertEquals(1, notifications.allNotifications.size)
        assertEquals(1, AppPreferences.slotIndex)

        AppPreferences.nextReminderTime = System.currentTimeMillis() - 1 // the interval has passed
        ReminderManager.runReminderCheck()
        assertEquals(2, AppPreferences.slotIndex)
    }
}
