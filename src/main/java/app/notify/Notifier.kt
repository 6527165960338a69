package app.notify

import android.content.Context
import android.content.Intent

/** Shows what an intent describes (a reminder) to the user. */
interface Notifier {
    fun show2(context: Context, intent: Intent)
}
