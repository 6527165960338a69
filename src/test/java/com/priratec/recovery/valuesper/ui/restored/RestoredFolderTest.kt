/*
 * Checks the restored-files folder on real files in the repository's trash folder. Before each
 * test, setUp grants access and writes one photo, one video and one audio file there. openFolder
 * starts the screen through the intent a caller activity would send, then waits until
 * FilterViewModel has loaded groups. gridNames flattens the grid adapter's groups into file names.
 * The tests cover grouping by type, viewing and sharing through a content URI, deleting via the
 * options dialog, and searching restored messages seeded into CacheHolder.
 */
package com.priratec.recovery.valuesper.ui.restored

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.background2.CacheHolder
import app.callbacks.FilterViewModel
import app.callbacks.PhotoDetailFragment
import app.callbacks.RecoveredFilesFragment
import app.coroutine.FileRepository
import app.folders.FolderTestSupport.allFilesAccess
import app.folders.FolderTestSupport.idle
import app.folders.FolderTestSupport.intentFrom
import app.folders.FolderTestSupport.shown
import app.folders.FolderTestSupport.waitFor
import app.recovery.files.ResultsFragment
import app.recovery.list.SelectablePhotoAdapter
import com.priratec.recovery.valuesper.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import share.model.Recipient
import share.model.ScanPriority
import share.model.ShareContent
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RestoredFolderTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set again in setUp before each test.
     */
    private lateinit var folder: File

    @Before
    fun setUp() {
        allFilesAccess()
        // The screen lists whatever the repository's trash folder holds, so the files are written
        // there.
        folder = File(FileRepository(app).getTrashDirPath()).apply { mkdirs() }
        // One file per type, of 3, 2 and 1 bytes.
        File(folder, "beach.jpg").writeBytes(byteArrayOf(1, 2, 3))
        File(folder, "clip.mp4").writeBytes(byteArrayOf(4, 5))
        File(folder, "song.mp3").writeBytes(byteArrayOf(6))
    }

    /** The restored folder as home's card opens it (HomeActivity.openEntry), once its files are loaded. */
    private fun openFolder(
        intent: Intent = intentFrom { it.startActivity(Intent(it, RestoredFolderActivity::class.java)) },
    ): RestoredFolderActivity {
        val activity = Robolectric.buildActivity(RestoredFolderActivity::class.java, intent).setup().get()
        val viewModel = activity.getViewModel<FilterViewModel>()
        // The label names what was awaited when the wait gives up.
        waitFor("the restored files") { viewModel.allItems.isNotEmpty() }
        return activity
    }

    private fun gridNames(activity: RestoredFolderActivity): List<String> {
        val grid = shown(activity) as RecoveredFilesFragment
        val adapter = grid.binding.recyclerView.adapter as SelectablePhotoAdapter
        // Adapter items are media groups; each group's items, or none when null, give the names in
        // adapter order.
        return adapter.items.flatMap { (it as app.filesharing.MediaGroup).items.orEmpty() }.map { it.name }
    }

    /** A row opens the file grid on its type (photos, videos...). */
    private fun openType(activity: RestoredFolderActivity, row: Int) {
        activity.findViewById<View>(row)!!.performClick()
        idle()
    }

    @Test
    fun filesAreListedByType() {
        val activity = openFolder()
        // The intent resolves to exactly this class.
        assertEquals(RestoredFolderActivity::class.java, activity.javaClass)

        // Each type row opens a grid with only its own file: the photo, then the video, then the
        // audio.
        openType(activity, R.id.kv)
        assertEquals(listOf("beach.jpg"), gridNames(activity))

        // Back returns from the grid to the type rows before the next row is tapped.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        openType(activity, R.id.ky)
        assertEquals(listOf("clip.mp4"), gridNames(activity))

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        openType(activity, R.id.ld)
        assertEquals(listOf("song.mp3"), gridNames(activity))
    }

    /** Opens the photo's detail from the grid. */
    private fun openPhotoDetail(activity: RestoredFolderActivity): PhotoDetailFragment {
        openType(activity, R.id.kv)
        val grid = shown(activity) as RecoveredFilesFragment
        val list = grid.binding.recyclerView
        // Without an exact measure and layout the grid creates no view holders, so the lookup
        // below would find none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // the group's header, then its photo
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        return shown(activity) as PhotoDetailFragment
    }

    @Test
    fun openingAndSharingAFileSendItsContentUri() {
        val activity = openFolder()
        val detail = openPhotoDetail(activity)

        // The view action starts at once, with no looper run needed before the intent is read.
        detail.binding.secondImage.performClick()
        val view = shadowOf(activity).nextStartedActivity
        val uri = view.data!!
        assertEquals("content", uri.scheme)
        assertEquals(app.packageName, uri.authority)
        assertTrue(uri.path!!.endsWith("beach.jpg"))
        // The read grant lets the receiving app open the URI.
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        detail.binding.thirdImage.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        assertEquals(uri, share.extras!!.get(share.extras!!.keySet().single()))
    }

    @Test
    fun deletingAFileRemovesIt() {
        val activity = openFolder()
        val detail = openPhotoDetail(activity)

        // Opens the options dialog as a child fragment of the detail page.
        detail.binding.secondText.performClick()
        idle()
        val dialog = detail.childFragmentManager.fragments.filterIsInstance<app.callbacks.OptionsDialogFragment>().single()
        dialog.binding.secondText.performClick()
        val viewModel = activity.getViewModel<FilterViewModel>()
        // Both conditions are awaited: the file gone from disk, and no group in the view model
        // still listing it.
        waitFor("the file to go") { !File(folder, "beach.jpg").exists() && viewModel.allItems.none { g -> g.items.orEmpty().any { it.name == "beach.jpg" } } }

        assertFalse(File(folder, "beach.jpg").exists())
        // After deleting, the screen returns from the detail page to the grid.
        assertTrue(shown(activity) is RecoveredFilesFragment)
        assertFalse("beach.jpg" in gridNames(activity))
    }

    @Test
    fun searchNarrowsTheRestoredMessages() {
        // Taken from the app's Koin container.
        val store = GlobalContext.get().get<CacheHolder>()
        // storeItems runs to completion before the screen starts.
        runBlocking {
            store.storeItems(listOf(
                ShareContent(1L, "a", "Dinner at eight", 0L, listOf(Recipient("5551")), emptyList(), ScanPriority.DEFAULT),
                ShareContent(2L, "b", "Call me back", 0L, listOf(Recipient("5552")), emptyList(), ScanPriority.DEFAULT),
            ), ScanPriority.HIGH)
        }
        // The route the message recovery's result screen takes (app.dialog.ActionClickListener 13).
        val intent = intentFrom {
            // The navIdKey extra picks the page the screen starts on, here the message results
            // list.
            it.startActivity(Intent(it, RestoredFolderActivity::class.java).putExtra(RestoredFolderActivity.navIdKey, R.id.o8))
        }
        val activity = Robolectric.buildActivity(RestoredFolderActivity::class.java, intent).setup().get()
        val list = shown(activity) as ResultsFragment
        // The list fills asynchronously, so the test waits for both stored messages.
        waitFor("the restored messages") { list.adapter.itemCount == 2 }

        // "dinner" matches "Dinner at eight" despite the capital and excludes "Call me back",
        // leaving one row.
        list.binding.searchBarBinding.searchInput.text = "dinner"
        waitFor("the matching message") { list.adapter.itemCount == 1 }
        assertEquals("Dinner at eight", list.adapter.currentList.single().body)

        // Clearing the text brings both messages back.
        list.binding.searchBarBinding.searchInput.text = ""
        waitFor("all messages again") { list.adapter.itemCount == 2 }

        // An empty search closes on the panel's clear button; the listed messages show without the empty row.
        list.binding.searchBarBinding.clearButton.performClick()
        assertEquals(View.GONE, list.binding.emptyView.visibility)
    }
}
