/*
 * Gives a static entry point that returns the FileSelectionListener instance obtained for a
 * Context.
 */
package app.core

import android.content.Context
import androidx.work.WorkManager as FileSelectionListener

object WorkManagerProvider {

    @JvmStatic
    fun getManager(context: Context): FileSelectionListener {
        return FileSelectionListener.getInstance(context)
    }
}
