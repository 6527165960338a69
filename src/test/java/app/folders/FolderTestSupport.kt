package app.folders

import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** What the folder screens' tests share: home's routes to the folders, and waiting for their work. */
object FolderTestSupport {

    /** The app holds all-files access (the app op the system settings page sets). */
    fun allFilesAccess() {
        val context = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("storage")
        shadowOf(context.packageManager).setPackagesForUid(context.applicationInfo.uid, context.packageName)
        shadowOf(context.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, context.applicationInfo.uid, context.packageName,
            AppOpsManager.MODE_ALLOWED,
        )
        // Each test has its own storage directory: FileProvider's static cache of roots starts afresh.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
            .apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (the screens load on IO threads). */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(10)
        }
        idle()
    }

    /** Lets [millis] of the screens' delays pass. */
    fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))

    /**
     * The intent that [route] starts from a screen of the app (the folders' own start functions,
     * the intents home's cards build): it is started from a plain activity and taken from there.
     */
    fun intentFrom(route: (FragmentActivity) -> Unit): Intent {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        route(host)
        idle()
        return shadowOf(host).nextStartedActivity
    }

    /** The screen shown in the activity's navigation host. */
    fun shown(activity: FragmentActivity): Fragment {
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        return host.childFragmentManager.primaryNavigationFragment!!
    }
}
