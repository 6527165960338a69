/*
 * Looks up the platform ConnectivityManager from a Context once, at construction; it may be null.
 */
package app.remoteconfig2

import android.content.Context
import android.net.ConnectivityManager

class ConnectivityProvider(
    context: Context
) {
    val connectivityManager: ConnectivityManager? = context.getSystemService(ConnectivityManager::class.java)
}
