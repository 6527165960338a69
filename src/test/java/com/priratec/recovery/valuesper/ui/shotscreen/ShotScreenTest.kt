/*
 * Drives the similar-photo screen under Robolectric with native graphics. Each test writes
 * synthetic 64x64 PNGs into the emulated external storage, opens ShotScreenActivity with the home
 * card's intent, and inspects the fragments that result. photo makes the images, and openFromHome
 * polls the main looper until loading has ended and the navigation host shows a ResultsFragment.
 * checkOf then lays out that fragment's list so that a photo's check mark can be tapped. Only
 * openFromHome sets the screen controller, and tearDown winds it down after each test that opened
 * it; the variance test calls ImageIndexer directly on in-memory bitmaps.
 */
package com.priratec.recovery.valuesper.ui.shotscreen

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.attest.AttestationHelper
import app.braleria.ui.RecoveryFragment
import app.braleria.ui.ResultsFragment
import app.recovery.gallery.PhotoListAdapter
import com.priratec.recovery.valuesper.R
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import shot.ShotType
import solreTo.CacheEntry
import solreTo.ImageIndexer

/** The similar photos, as the home card opens them: grouped by their perceptual hash, chosen and deleted. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShotScreenTest {
    /**
     * The external storage root, created in setUp; every test photo is written straight into it.
     */
    private lateinit var storage: File
    private lateinit var screen: ActivityController<ShotScreenActivity>

    @Before
    fun setUp() {
        storage = Environment.getExternalStorageDirectory().apply { mkdirs() }
    }

    @After
    fun tearDown() {
        // The variance test never opens the screen, so the isInitialized guard keeps the lateinit
        // property from throwing there.
        if (::screen.isInitialized) screen.pause().stop().destroy()
    }

    /** A 64x64 PNG: a diagonal gradient (inverted for [inverted]), with a little noise from [seed]. */
    private fun photo(name: String, seed: Int, inverted: Boolean = false): File {
        val random = java.util.Random(seed.toLong())
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        for (y in 0 until 64) for (x in 0 until 64) {
            // x + y runs from 0 to 126, so base runs from 0 to 252; at (10, 20) it is 60, or 195
            // when inverted.
            val base = (x + y) * 2
            // The noise is -2..2, so photos with different seeds differ by at most 2 per pixel,
            // while the inverted one runs the gradient the other way; coerceIn keeps 0 - 2 and 252
            // + 2 within a byte.
            val value = ((if (inverted) 255 - base else base) + random.nextInt(5) - 2).coerceIn(0, 255)
            // Opaque alpha in the top byte, with the same value in red, green and blue, giving a
            // gray pixel.
            bitmap.setPixel(x, y, (0xFF shl 24) or (value shl 16) or (value shl 8) or value)
        }
        val file = File(storage, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.setLastModified(1_700_000_000_000L)
        // The native graphics runtime sets itself up on the first decode: on this thread, not on the
        // screen's five decoding threads at once.
        android.graphics.BitmapFactory.decodeFile(file.absolutePath)
        return file
    }

    /** Opens the screen with the home card's intent and waits until its photos are loaded. */
    private fun openFromHome(): ResultsFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShotScreenActivity::class.java)
            .putExtra(AttestationHelper.decode(""), ShotType.HOME)
        screen = Robolectric.buildActivity(ShotScreenActivity::class.java, intent).setup()
        // At most 200 rounds of idling the main looper and sleeping 25 ms, which is over five
        // seconds, for the decoding to finish off the main thread.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val activity = screen.get()
            // The as? cast yields null while another page is current, so the loop goes on until
            // loading is false and the results page is shown.
            if (activity.viewModel.loadingState.value == false) (currentPage(activity) as? ResultsFragment)?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("the photos did not load")
    }

    private fun currentPage(activity: ShotScreenActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.og) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** The check mark of the photo at [path] in the results list. */
    private fun checkOf(fragment: ResultsFragment, path: String): View {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.qy)!!
        // Until it is measured and laid out, the list has bound no view holders, and
        // findViewHolderForAdapterPosition would give null; 4000 px of height leaves room for the
        // few test photos.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        // indexOfFirst gives -1 for an unknown path, and the !! below then throws.
        val position = fragment.adapter.items.indexOfFirst { it is PhotoListAdapter.ListItem.PhotoItem && it.photo.path == path }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.jh)!!
    }

    @Test
    fun threeNearIdenticalPhotosAndOneDifferentGiveOneGroupOfThree() {
        val alike = listOf(photo("a.png", 1), photo("b.png", 2), photo("c.png", 3))
        photo("d.png", 4, inverted = true)

        val fragment = openFromHome()

        val groups = fragment.groups
        // The inverted d.png must fall into no group, leaving exactly the three alike photos.
        assertEquals(1, groups.size)
        assertEquals(alike.map { it.absolutePath }.toSet(), groups[0].photos.map { it.path }.toSet())
    }

    /** A group's photos rank by sharpness: the variance of their Laplacian. */
    @Test
    fun aSharperPhotoMeasuresAHigherVariance() {
        fun entry(pixel: (Int, Int) -> Int) = CacheEntry().apply {
            bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).also { image ->
                for (y in 0 until 64) for (x in 0 until 64) image.setPixel(x, y, pixel(x, y))
            }
        }
        // A linear ramp whose value rises by 1 per step has a Laplacian of about 0 inside, while
        // the 8-pixel black and white checkerboard has large ones at every edge.
        val smooth = entry { x, y -> Color.rgb(x + y, x + y, x + y) }
        val sharp = entry { x, y -> if ((x / 8 + y / 8) % 2 == 0) Color.BLACK else Color.WHITE }
        ImageIndexer.measureVariance(smooth)
        ImageIndexer.measureVariance(sharp)
        assertTrue(smooth.variance >= 0 && sharp.variance > smooth.variance)
    }

    @Test
    fun deletingTheChosenPhotosRemovesThemAndTheResultPageAnswersUnpaid() {
        val alike = listOf(photo("a.png", 1), photo("b.png", 2), photo("c.png", 3))
        val other = photo("d.png", 4, inverted = true)
        val fragment = openFromHome()
        // "select all but the best" is on: start from no choice, then choose two photos.
        fragment.requireView().findViewById<View>(R.id.th)!!.performClick()
        assertTrue(fragment.selectedItems.isEmpty())
        val chosen = alike.take(2)
        chosen.forEach { checkOf(fragment, it.absolutePath).performClick() }
        assertEquals(chosen.map { it.absolutePath }.toSet(), fragment.selectedItems.map { it.path }.toSet())

        // The same id opens the confirmation here and confirms inside the dialog; idling first
        // lets the dialog attach, and single() fails unless exactly one dialog is shown.
        fragment.requireView().findViewById<View>(R.id.d5)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        confirm.requireView().findViewById<View>(R.id.d5)!!.performClick()

        var page: Fragment? = null
        repeat(200) {
            // idleFor also advances the main looper's clock by a second, so delayed posts run,
            // while the sleep gives background work time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            page = currentPage(screen.get())
            // return@repeat ends only this round, so page is read again in every round and the
            // assertion below checks the last value.
            if (page is RecoveryFragment) return@repeat
            Thread.sleep(25)
        }
        assertTrue(page is RecoveryFragment)
        chosen.forEach { assertFalse(it.exists()) }
        // The unchosen third photo of the group and the photo from no group must both survive the
        // delete.
        assertTrue(alike[2].exists())
        assertTrue(other.exists())

        // The result page's purchase check answers unpaid, so its close button closes the screen.
        val result = page as RecoveryFragment
        assertFalse(result.viewModel.isPremium)
        result.requireView().findViewById<View>(R.id.je)!!.performClick()
        assertTrue(screen.get().isFinishing)
    }
}
