/*
 * Gives a static entry point that returns the FileSelectionListener instance obtained for a
 * Context.
 */
package app.core

import android.content.Context
import app.work2.FileSelectionListener

object WorkManagerProvider {

    @JvmStatic
    fun getManager(context: Context): FileSelectionListener {
        return FileSelectionListener.getInstance(context)
    }
}
