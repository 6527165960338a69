/*
 * Robolectric checks of home's cards, back key and permission paths, driven the way a user would
 * drive them. startHome grants the notification permission and builds home in a fresh, cleared
 * task. allFilesAccess sets the all-files app op for the app's own uid and package. open then taps
 * a view through the window and pops the next intent home started. Each check sets up grants and
 * the app op before startHome, then reads home's started-activity queue, requested permissions,
 * dialogs or toasts to see where a tap led.
 */
package com.priratec.recovery.valuesper.ui.home

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.home.LanguageMode
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.ui.backup.BackupFolderActivity
import com.priratec.recovery.valuesper.ui.contact.recovery.ContactRecoveryActivity
import com.priratec.recovery.valuesper.ui.junk.JunkCleanActivity
import com.priratec.recovery.valuesper.ui.recovery.PhotoRecoveryActivity
import com.priratec.recovery.valuesper.ui.restored.RestoredFolderActivity
import com.priratec.recovery.valuesper.ui.settings.SettingsActivity
import com.priratec.recovery.valuesper.ui.shotscreen.ShotScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /** Home as MainActivity opens it on a later start: a new task, with nothing else in the intent. */
    private fun startHome(): HomeActivity {
        val context = RuntimeEnvironment.getApplication()
        // The app's first started activity asks for the notification permission (ActivityAdTracker); here that is
        // home: granted, it asks nothing, as on a later start.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val intent = Intent(context, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views are laid out and shown before the first tap.
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // Runs the work home posted to the main looper while starting, so the screen has settled
        // before a check begins.
        idle()
        return home
    }

    /**
     * Runs every main-looper task that is due now, without moving the clock forward; delayed work
     * stays queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Whether the app holds all-files access (Android 11 and later: the app op the system settings page sets). */
    private fun allFilesAccess(allowed: Boolean) {
        val context = RuntimeEnvironment.getApplication()
        // A device's shared storage, and the system's record of the app's user id: the all-files check reads both.
        ShadowEnvironment.addExternalDir("storage")
        shadowOf(context.packageManager).setPackagesForUid(context.applicationInfo.uid, context.packageName)
        val appOps = context.getSystemService(AppOpsManager::class.java)
        // The mode is keyed by the app's uid and package name, so a check that reads the op with
        // those two values sees allowed or errored.
        shadowOf(appOps).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, context.applicationInfo.uid, context.packageName,
            if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED,
        )
    }

    /**
     * Taps the window at the centre of [view], which shows with a size, and answers the screen that
     * home started, if any.
     */
    private fun open(home: HomeActivity, view: View): Intent? {
        // A touch sent to a hidden or zero-size view would land on whatever lies under it, so the
        // check fails here rather than later as a wrong screen.
        assertTrue(view.isShown && view.width > 0 && view.height > 0)
        // Window coordinates match the coordinate space of events sent to the decor view.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Example: a 200 by 100 view whose top-left is at (40, 300) is tapped at (140, 350).
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Going through the decor view lets the hierarchy route the touch to the topmost view
            // at that point, as a real finger would, unlike performClick on the view itself.
            home.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        }
        idle()
        // Pops one intent from the started-activity queue, or null when home started nothing, so
        // each call consumes at most one start.
        return shadowOf(home).nextStartedActivity
    }

    @Test
    fun withStoragePermissionEachCardOpensItsScreen() {
        allFilesAccess(true)
        // Granted before the tap, so the contacts card opens its screen directly instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val home = startHome()
        val b = home.binding
        val recoveries = mapOf(
            b.navigationPanel to LanguageMode.PHOTO,
            b.homePanel to LanguageMode.VIDEO,
            b.dialogFrame to LanguageMode.AUDIO,
            b.searchPanel to LanguageMode.DOCUMENT,
        )
        // Every photo-recovery card starts the same screen, and only the LanguageMode extra stored
        // under home.TAG tells them apart.
        for ((card, type) in recoveries) {
            val started = open(home, card)!!
            assertEquals(PhotoRecoveryActivity::class.java.name, started.component!!.className)
            assertEquals(type, started.getSerializableExtra(home.TAG))
        }
        // The screen's background (no card of its own) opens the photos too.
        b.rootLayout.performClick()
        idle()
        // The background click is read straight from the queue, since it bypasses open.
        assertEquals(LanguageMode.PHOTO, shadowOf(home).nextStartedActivity.getSerializableExtra(home.TAG))
        val screens = listOf(
            b.aboutPanel to RestoredFolderActivity::class.java,
            b.overlayFrame to BackupFolderActivity::class.java,
            b.bannerFrame to JunkCleanActivity::class.java,
            b.settingsPanel to ShotScreenActivity::class.java,
            b.menuButton to SettingsActivity::class.java,
            b.libraryPanel to ContactRecoveryActivity::class.java,
        )
        for ((card, screen) in screens) {
            assertEquals(screen.name, open(home, card)!!.component!!.className)
        }
    }

    @Test
    fun theContactsCardOpensContactRecoveryOnceTheSystemGrantsWhatItAsksFor() {
        val home = startHome()
        // Without READ_CONTACTS, the tap starts the system permission request, which Robolectric
        // records as an intent with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, open(home, home.binding.libraryPanel)!!.action)
        val request = shadowOf(home).lastRequestedPermission
        assertTrue(Manifest.permission.READ_CONTACTS in request.requestedPermissions)
        // The grant is also set on the shadow application, so a permission check made inside the
        // callback finds it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        // Robolectric does not answer the request itself, so the result is passed by hand with
        // every permission granted.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idle()
        assertEquals(ContactRecoveryActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutStoragePermissionTheDialogAsksAndADenialStaysHomeWithItsMessage() {
        allFilesAccess(false)
        val home = startHome()
        // Null means no screen started; home shows the recovery dialog instead.
        assertNull(open(home, home.binding.navigationPanel))
        // single() fails if there are no dialogs or more than one.
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<RecoveryDialogFragment>().single()

        // Confirm: home asks the system for all-files access ...
        dialog.binding.firstText.performClick()
        idle()
        val request = shadowOf(home).nextStartedActivityForResult
        assertNotNull(request)
        // A for-result start is also queued as a plain start; filterEquals compares action, data,
        // type, component and categories, so both records describe the same request.
        assertTrue(request.intent.filterEquals(shadowOf(home).nextStartedActivity))
        // ... and the user comes back without granting it.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        idle()

        // The denial shows this string as a toast, and home neither opens a screen nor finishes.
        assertEquals(home.getString(R.string.aa), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(home).nextStartedActivity)
        assertFalse(home.isFinishing)
    }

    @Test
    fun backShowsTheExitDialog() {
        val home = startHome()
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back does not finish home; exactly one ScanProgressFragment is added instead.
        assertEquals(1, home.supportFragmentManager.fragments.filterIsInstance<ScanProgressFragment>().size)
        assertFalse(home.isFinishing)
    }
}
