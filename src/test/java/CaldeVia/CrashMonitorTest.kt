/*
 * Checks the crash database helper's two tables under Robolectric. ANR rows are stored with a
 * comma-separated SDK list and found by any one name in it. A crash that CrashReporter catches is
 * written with the pending SDK names and the CrashShield category, then its status is updated. The
 * crash row and the status change arrive some time after the calls that cause them, so both are
 * polled for up to five seconds. The shared pendingSdks set is cleared when the test ends.
 */
package CaldeVia

import app.diagnostics.CrashReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ANR and crash records of the crash monitor. */
@RunWith(RobolectricTestRunner::class)
class CrashMonitorTest {

    /**
     * A getter, so each use asks getInstance for the helper bound to the Robolectric application
     * instead of keeping one reference.
     */
    private val helper get() = CrashDatabaseHelper.getInstance(RuntimeEnvironment.getApplication())

    @Test
    fun anrRecordedForAnSdkIsFoundForThatSdkOnly() {
        // This row lists two SDKs, and a search for either name must match, so "pangle" finds
        // timestamp 1000 even though it is the second name.
        helper.recordAnr(1_000L, "applovin, pangle", "main")
        helper.recordAnr(2_000L, "admob", "main")

        assertEquals(setOf(1_000L), helper.findAnrTimestamps("pangle"))
        assertEquals(setOf(2_000L), helper.findAnrTimestamps("admob"))
        // An SDK with no ANR row gives an empty set, not null.
        assertTrue(helper.findAnrTimestamps("mintegral").isEmpty())
    }

    @Test
    fun crashShieldRecordsTheCrashAndItsStatusUpdates() {
        // The app's start turns the shield on; what it catches for an object is written down.
        assertTrue(CrashReporter.enabled)
        // Whatever pendingSdks holds when the crash is reported goes into the row's pending_sdks
        // column, which waitForCrash checks.
        CrashDatabaseHelper.pendingSdks.add("pangle")
        val target = Any()
        CrashReporter.report(target, IllegalStateException("sdk failed"))
        assertTrue(CrashReporter.isReported(target))

        val timestamp = waitForCrash()
        // A freshly recorded crash starts with status 0.
        assertEquals(0, helper.crashStatus(timestamp))
        helper.updateCrashStatus(timestamp, 1, "srv-1")
        val end = System.currentTimeMillis() + 5000
        // The update is polled as well, because it may finish off the calling thread.
        while (helper.crashStatus(timestamp) != 1 && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(1, helper.crashStatus(timestamp))
        // pendingSdks is static, so clearing it keeps later tests from recording "pangle".
        CrashDatabaseHelper.pendingSdks.clear()
    }

    private fun waitForCrash(): Long {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            // Reads the first crash row directly. The column order in the SELECT fixes indexes 0,
            // 1 and 2 used below.
            helper.readableDatabase.rawQuery("SELECT timestamp, pending_sdks, category FROM crash_timestamps", null).use {
                if (it.moveToFirst()) {
                    assertEquals("pangle", it.getString(1))
                    assertEquals("CrashShield", it.getString(2))
                    return it.getLong(0)
                }
            }
            Thread.sleep(20)
        }
        throw AssertionError("no crash recorded")
    }
}
