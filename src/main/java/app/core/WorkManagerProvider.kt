/*
 * Gives a static entry point that returns the WorkManager instance obtained for a
 * Context.
 */
package app.core

import android.content.Context
import androidx.work.WorkManager

object WorkManagerProvider {

    @JvmStatic
    fun getManager(context: Context): WorkManager {
        return WorkManager.getInstance(context)
    }
}
