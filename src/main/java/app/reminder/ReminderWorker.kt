package app.reminder

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/** The periodic work that lets [ReminderManager] decide whether a reminder is due, and send it. */
class ReminderWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        ReminderManager.runReminderCheck()
        return Result.success()
    }
}
