/*
 * Runs two end-to-end flows through the backup folder screen, each seeding real data and then
 * driving the UI by clicks. The first writes files into the photo folder that FileRepository names
 * and goes category, intro, grid, detail, delete and recover. The second stores two messages in
 * the Koin-provided CacheHolder and goes message list, search and restore. Both open the screen
 * from the intent BackupFolderActivity.start builds, then check the page that shown reports after
 * each step, waiting where pages appear only after loads or timed screens.
 */
package com.priratec.recovery.valuesper.ui.backup

import android.Manifest
import android.view.View
import app.background2.CacheHolder
import app.binding.FeedPanelBinding
import app.binding.ImageTextGridBinding
import app.binding.MainScreenBinding
import app.coroutine.FileRepository
import app.detail.MainFragment
import app.detail.PopupDialogFragment
import app.detail.RecoverFileListFragment
import app.detail.ResultDetailFragment
import app.filesharing.MediaGroup
import app.folders.FolderTestSupport.allFilesAccess
import app.folders.FolderTestSupport.idle
import app.folders.FolderTestSupport.intentFrom
import app.folders.FolderTestSupport.pass
import app.folders.FolderTestSupport.shown
import app.folders.FolderTestSupport.waitFor
import app.home.LanguageMode
import app.preview.SearchResultsFragment
import app.recovery.list.SelectablePhotoAdapter
import com.priratec.recovery.valuesper.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
class BackupFolderTest {

    @Test
    fun backedUpFilesShowByCategoryAndOpen() {
        allFilesAccess()
        val app = RuntimeEnvironment.getApplication()
        val repository = FileRepository(app)
        // keyFor(PHOTO) is used as a directory path, and mkdirs creates it so the files can be
        // written. song.mp3 sits beside the photo so the grid can be shown to list only beach.jpg.
        File(repository.keyFor(LanguageMode.PHOTO)).apply { mkdirs() }.let { dir ->
            File(dir, "beach.jpg").writeBytes(byteArrayOf(1, 2, 3))
            File(dir, "song.mp3").writeBytes(byteArrayOf(4))
        }
        // Home's backup card (HomeActivity.openEntry).
        val intent = intentFrom { BackupFolderActivity.start(it, R.id.nv, LanguageMode.BACKUP.code) }
        val activity = Robolectric.buildActivity(BackupFolderActivity::class.java, intent).setup().get()

        // With no native ad its container alone hides: the first page shows its categories.
        val first = (shown(activity) as MainFragment).binding
        waitFor("the page's ad") { first.adContainer.visibility == View.GONE }
        // height > 0 checks that the group was actually laid out, not only marked visible.
        assertTrue(first.root.isShown && first.firstGroup.isShown && first.firstGroup.height > 0)

        // The photos category, its intro, then its grid.
        first.firstGroup.performClick()
        idle()
        FeedPanelBinding.bind(shown(activity).requireView()).actionButton.performClick()
        // the splash loads the category's files, then shows for two seconds
        waitFor("the grid") { pass(2000); shown(activity) is RecoverFileListFragment }
        val grid = shown(activity) as RecoverFileListFragment
        val adapter = grid.binding.recyclerList.adapter as SelectablePhotoAdapter
        waitFor("the backed-up photos") { adapter.items.isNotEmpty() }
        // The groups are flattened to their file names, with a null item list counting as empty.
        assertEquals(listOf("beach.jpg"), adapter.items.flatMap { (it as MediaGroup).items.orEmpty() }.map { it.name })

        // A photo opens its detail, which opens the file.
        val list = grid.binding.recyclerList
        // RecyclerView creates view holders only during layout, so without this measure and layout
        // findViewHolderForAdapterPosition would find no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Position 1 has to be beach.jpg's row, because the assertion on the started intent below
        // depends on it.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val detail = shown(activity) as ResultDetailFragment
        val detailBinding = ImageTextGridBinding.bind(detail.requireView())
        assertSame(detail.requireView(), detailBinding.root)
        detailBinding.secondImage.performClick()
        val view = shadowOf(activity).nextStartedActivity
        assertTrue(view.data!!.path!!.endsWith("beach.jpg"))
        // The file is handed over as a content URI whose path still ends in the file name.
        assertEquals("content", view.data!!.scheme)

        // The file menu as a rotation restores it (no file handed in) deletes the shown file and leaves the detail.
        val menu = PopupDialogFragment()
        // commitNow adds the menu synchronously, so its view exists for the click on the next
        // line. The empty tag is never looked up.
        detail.childFragmentManager.beginTransaction().add(menu, "").commitNow()
        menu.requireView().findViewById<View>(R.id.fh)!!.performClick()
        // The delete is checked only on disk, and it is waited for rather than checked at once.
        waitFor("the file's delete") { !File(repository.keyFor(LanguageMode.PHOTO), "beach.jpg").exists() }

        // Back in the grid, its recover button leads to the done screen, then to the intro, whose action shows.
        idle()
        (shown(activity) as RecoverFileListFragment).binding.emptyText.performClick()
        idle()
        shown(activity).requireView().findViewById<View>(R.id.backup_done_button)!!.performClick()
        idle()
        assertEquals(View.VISIBLE, FeedPanelBinding.bind(shown(activity).requireView()).bodyLayout.visibility)
    }

    @Test
    fun aSavedMessageBackupListsSearchesAndRestores() {
        allFilesAccess()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val store = GlobalContext.get().get<CacheHolder>()
        // runBlocking makes both messages stored before the screen opens.
        runBlocking {
            store.storeItems(listOf(
                ShareContent(1L, "a", "Dinner at eight", 0L, listOf(Recipient("5551")), emptyList(), ScanPriority.DEFAULT),
                ShareContent(2L, "b", "Call me back", 0L, listOf(Recipient("5552")), emptyList(), ScanPriority.DEFAULT),
            ), ScanPriority.NORMAL)
        }
        val intent = intentFrom { BackupFolderActivity.start(it, R.id.nv, LanguageMode.BACKUP.code) }
        val activity = Robolectric.buildActivity(BackupFolderActivity::class.java, intent).setup().get()

        // The messages group opens the backup's list.
        (shown(activity) as MainFragment).binding.secondGroup.performClick()
        idle()
        val backups = shown(activity) as app.preview.ResultsFragment
        val rows = MainScreenBinding.bind(backups.requireView())
        // The count of 2 confirms that the list reads the two stored messages.
        waitFor("the backed-up messages") { rows.recyclerView.adapter!!.itemCount == 2 }

        // On to the restore list, which searches and restores the chosen message.
        rows.subtitleText.performClick()
        waitFor("the restore list") { pass(1000); shown(activity) is SearchResultsFragment }
        val restore = shown(activity) as SearchResultsFragment
        // Before any search, the restore list holds both messages.
        assertEquals(2, restore.adapter.itemCount)
        restore.binding.navigation.searchInput.setText("dinner")
        // The query is lowercase and the expected body is capitalized, so the search is expected
        // to ignore case. currentList updates after a diff, hence the wait.
        waitFor("the search") { restore.adapter.currentList.map { it.body } == listOf("Dinner at eight") }

        val list = restore.binding.list
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // After the search the only row is at position 0, and clicking it chooses that message for
        // the action button to restore.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        restore.binding.actionButton.performClick()
        waitFor("the restored message") {
            // restored() is read on Dispatchers.IO through runBlocking. The wait ends only when
            // exactly the chosen message is restored.
            runBlocking(Dispatchers.IO) { store.restored() }.map { it.body } == listOf("Dinner at eight")
        }
    }
}
