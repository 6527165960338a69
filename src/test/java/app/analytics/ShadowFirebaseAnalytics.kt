/*
 * Robolectric shadow that stands in for FirebaseAnalytics in tests that list it in their config.
 * getInstance hands out one shared instance, created by Shadow.newInstanceOf. Each logEvent call
 * appends its name and bundle to events, which tests search afterwards.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

/** Firebase Analytics for the tests: the events the app logs are kept in [events]. */
@Implements(FirebaseAnalytics::class)
class ShadowFirebaseAnalytics {

    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
    }

    @Implementation
    fun setUserId(id: String?) {
    }

    companion object {
        /**
         * Synchronized, so the app can append from any thread while a test reads the list.
         */
        val events: MutableList<Pair<String, Bundle?>> = java.util.Collections.synchronizedList(mutableListOf())

        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        @Implementation
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: Shadow.newInstanceOf(FirebaseAnalytics::class.java).also { instance = it }
    }
}
