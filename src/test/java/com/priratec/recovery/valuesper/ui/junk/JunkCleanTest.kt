/*
 * Checks the junk clean from end to end on real files. Three junk files go into the internal and
 * external cache folders, and two files that must survive go into the files folders. The screen
 * starts, and the test polls its view model until the scan has selected everything. It then
 * compares the found paths and total size, checks the list rows, and taps clean. Afterwards it
 * waits for the navigation to the ad-loading page and checks which files remain.
 */
package com.priratec.recovery.valuesper.ui.junk

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import ads.loading.AdLoadingFragment
import ads.loading.JunkCleanFragment
import app.cache.model.CacheEvent
import com.priratec.recovery.valuesper.R
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The junk clean: what the app's cache folders hold is found with its size, and cleaned. */
@RunWith(RobolectricTestRunner::class)
class JunkCleanTest {
    /**
     * Assigned only inside the test, so a failure before the assignment leaves it unset.
     */
    private lateinit var screen: ActivityController<JunkCleanActivity>

    @After
    fun tearDown() {
        // Without the isInitialized check, an early failure would raise a second error here and
        // hide the first.
        if (::screen.isInitialized) screen.pause().stop().destroy()
    }

    /**
     * Makes the folder first; the content is the bytes 0, 1, 2… cut to a byte, so the file length
     * equals bytes (3000 gives a 3000-byte file).
     */
    private fun file(folder: File, name: String, bytes: Int): File =
        File(folder.apply { mkdirs() }, name).apply { writeBytes(ByteArray(bytes) { it.toByte() }) }

    /**
     * The page on screen is the primary navigation fragment of the nav host in R.id.og.
     */
    private fun page(): Fragment? =
        (screen.get().supportFragmentManager.findFragmentById(R.id.og) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** Drives the screen until [done] holds. */
    private fun until(done: () -> Boolean) {
        // Each round moves the looper clock 500 ms, and the 20 ms real sleep gives work on other
        // threads time to advance; 300 rounds cap the wait.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("the junk clean did not get there")
    }

    @Test
    fun cacheAndTemporaryFilesAreFoundWithTheirSizeAndCleaningDeletesThemOnly() {
        val context = RuntimeEnvironment.getApplication()
        val junk = listOf(
            file(context.cacheDir, "thumbs.cache", 3000),
            file(File(context.cacheDir, "tmp"), "upload.tmp", 1200),
            file(context.externalCacheDir!!, "image.cache", 800),
        )
        val kept = listOf(file(context.filesDir, "notes.txt", 500), file(context.getExternalFilesDir(null)!!, "photo.jpg", 700))

        screen = Robolectric.buildActivity(JunkCleanActivity::class.java, Intent(context, JunkCleanActivity::class.java)).setup()
        // The binding's root is the screen's layout itself, which holds the divider and the pages.
        assertTrue(screen.get().binding.root.findViewById<View>(R.id.toolbar_divider) != null)
        val viewModel = (page() as JunkCleanFragment).viewModel
        // allSelectedSource turning true is the point at which the scan's results are read.
        until { viewModel.allSelectedSource.value == true }

        // The ad database's lock file (androidx.sqlite keeps it in the cache folder, empty) is left out.
        val found = viewModel.checkedItems.map { (it as CacheEvent).info.path }.filterNot { it.endsWith(".lck") }.toSet()
        // A set comparison ignores order and duplicates but fails on any missing or extra path.
        assertEquals(junk.map { it.absolutePath }.toSet(), found)
        // Here 3000 + 1200 + 800 = 5000 bytes.
        val total = junk.sumOf { it.length() }
        assertEquals(total, viewModel.totalSizeSource.value)
        // The list shows the kinds of junk found, each row with its name.
        val list = (page() as JunkCleanFragment).requireView().findViewById<RecyclerView>(R.id.rf)!!
        // Only the rows the RecyclerView has laid out are children, so this checks the visible
        // rows.
        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.wg)!! }
        assertTrue(rows.isNotEmpty() && rows.all { it.isShown && it.width > 0 && it.text.isNotEmpty() })
        assertTrue((page() as JunkCleanFragment).requireView().findViewById<View>(R.id.d6)!!.isEnabled)

        (page() as JunkCleanFragment).requireView().findViewById<View>(R.id.d6)!!.performClick()
        // The clean finishes by navigating to the ad-loading page, so reaching it marks the
        // deletion as done.
        until { page() is AdLoadingFragment }

        junk.forEach { assertFalse(it.exists()) }
        kept.forEach { assertTrue(it.exists()) }
        // countSource ends at the bytes cleaned, 5000 here, matching the scanned total.
        assertEquals(total, viewModel.countSource.value)
    }
}
