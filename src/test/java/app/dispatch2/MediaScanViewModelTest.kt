/*
 * Drives MediaScanViewModel against files written into Robolectric's emulated external storage.
 * Each test writes files with chosen contents and ages and runs a scan inside runBlocking. It then
 * applies a filter, or starts a recovery or a deletion, and reads the outcome from the similarLive
 * groups or from the disk. Setup builds the view model from the app's Koin tracker and an ad
 * source that does nothing. The move tests poll with waitFor and drain the main looper until the
 * view model reports completion.
 */
package app.dispatch2

import android.app.Activity
import android.os.Environment
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.adloader.HandlerContinuation
import app.choices.Choice
import app.coroutine.FileRepository
import app.filesharing.LanguageItem
import app.filesharing.MediaGroup
import app.home.LanguageMode
import app.image.ImageFormat
import app.selection.SelectionItem
import calsaRel.ResultSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.config.AnalyticsTracker
import sdk.config.ChoiceListener
import sdk.config.DialogState
import java.io.File
import java.util.concurrent.TimeUnit

/** The scans, filters, recovery and deletion of the recovery screen's view model, on files in the emulated storage. */
@RunWith(RobolectricTestRunner::class)
class MediaScanViewModelTest {
    /**
     * Every helper file is written directly in this folder, so each test's files sit side by side
     * in one directory.
     */
    private lateinit var storage: File
    private lateinit var viewModel: MediaScanViewModel

    /** No ad loads (the scans and file moves do not use the ad facade, which Koin does not hold yet). */
    private val noAds = object : DialogState {
        // Neither load ever invokes its callback.
        override fun loadApiAd(activity: Activity, place: String, callback: ResultSink<ChoiceListener>) {}
        override fun loadNativeAd(activity: Activity, place: String, callback: HandlerContinuation.Callback) {}
    }

    @Before
    fun setUp() {
        // Has to run before any scan, so that the app's media query gets an empty cursor instead
        // of an error.
        EmptyMediaStore.install()
        storage = Environment.getExternalStorageDirectory().apply { mkdirs() }
        val tracker = GlobalContext.get().get<AnalyticsTracker>()
        viewModel = MediaScanViewModel(FileRepository(RuntimeEnvironment.getApplication()), tracker, noAds)
    }

    /**
     * The contents default to the name, so files differ unless bytes is given. daysOld moves the
     * modification time back, e.g. 2 means two days before now; the age filter and the
     * newest-first order read this time.
     */
    private fun file(name: String, bytes: String = name, daysOld: Long = 0): File =
        File(storage, name).apply {
            writeText(bytes)
            setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysOld))
        }

    /**
     * Flattens the groups into one list of names in group order; a null list or null items count
     * as empty.
     */
    private fun names(groups: List<MediaGroup>?): List<String> =
        groups.orEmpty().flatMap { it.items.orEmpty() }.map { it.name }

    /**
     * Runs the tasks already due on the main looper, without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theTypeFilterKeepsTheChosenTypes() {
        file("a.jpg"); file("b.png")
        runBlocking { viewModel.scanByDate(this) }

        viewModel.applyTypeFilter(listOf(ImageFormat.PNG))

        // The PNG filter drops a.jpg from what the date scan found, leaving only b.png.
        assertEquals(listOf("b.png"), names(viewModel.similarLive.value))
    }

    @Test
    fun theLengthFilterKeepsTheVideosOfTheChosenRanges() {
        file("a.mp4"); file("b.mkv")
        viewModel.scanMode = LanguageMode.VIDEO
        runBlocking { viewModel.scanBySize(this) }
        assertEquals(2, names(viewModel.similarLive.value).size)

        // the walk does not read lengths: both count as shorter than a minute
        viewModel.applySizeFilter(listOf(Choice.ONE_TO_FIVE_MINUTES))
        assertEquals(emptyList<String>(), names(viewModel.similarLive.value))

        viewModel.applySizeFilter(listOf(Choice.UNDER_ONE_MINUTE))
        // Sorted, because only membership is checked here, not order.
        assertEquals(listOf("a.mp4", "b.mkv"), names(viewModel.similarLive.value).sorted())
    }

    @Test
    fun theAgeFilterKeepsTheDocumentsChangedWithinTheChosenMonths() {
        file("new.pdf", daysOld = 3); file("old.docx", daysOld = 400)
        viewModel.scanMode = LanguageMode.DOCUMENT
        runBlocking { viewModel.scanDuplicates(this) }
        assertEquals(listOf("new.pdf", "old.docx"), names(viewModel.similarLive.value).sorted())

        // new.pdf is 3 days old and old.docx is 400 days old, so a one-month window keeps only
        // new.pdf.
        viewModel.applyAgeFilter(listOf(SelectionItem.ONE_MONTH))

        assertEquals(listOf("new.pdf"), names(viewModel.similarLive.value))
    }

    @Test
    fun theListsAreSortedNewestFirst() {
        // Written oldest-to-newest on purpose, so the expected order can't come from creation
        // order.
        file("older.jpg", daysOld = 2); file("newer.jpg", daysOld = 1)
        runBlocking { viewModel.scanByDate(this) }

        assertEquals(listOf("newer.jpg", "older.jpg"), names(viewModel.similarLive.value))
    }

    @Test
    fun recoveringTheChosenFilesMovesThemWithTheirBytesIntoTheRestoredFolder() {
        file("a.jpg", "first photo"); file("b.png", "second photo"); file("c.jpg")
        runBlocking { viewModel.scanByDate(this) }
        val found = viewModel.similarLive.value!!.flatMap { it.items!! }
        // c.jpg is left unselected, so the test can check that an unchosen file stays put.
        choose(found.filter { it.name != "c.jpg" })

        // The cast lets the ReloadTask object serve as the coroutine body. The test knows the job
        // has ended when currentFilter becomes non-null.
        viewModel.viewModelScope.launch(block = ReloadTask(viewModel, null) as suspend CoroutineScope.() -> Unit)
        waitFor { viewModel.currentFilter.value != null }

        // The recovery target is read from the repository, so the assertions follow wherever that
        // path points.
        val folder = File(viewModel.repository.getTrashDirPath())
        assertEquals("first photo", File(folder, "a.jpg").readText())
        assertEquals("second photo", File(folder, "b.png").readText())
        assertFalse(File(storage, "a.jpg").exists())
        assertTrue(File(storage, "c.jpg").exists())
        // Expected 2 for the two chosen files; the nothing-chosen test expects 0 here.
        assertEquals(2, viewModel.currentFilter.value!!.months)
    }

    @Test
    fun aFileWhoseNameIsTakenInTheRestoredFolderStaysWhereItWas() {
        file("a.jpg", "first photo"); file("b.png", "second photo")
        // b.png already exists in the target folder, with different bytes, before the scan runs.
        val folder = File(viewModel.repository.getTrashDirPath()).apply { mkdirs() }
        File(folder, "b.png").writeText("restored before")
        runBlocking { viewModel.scanByDate(this) }
        // Only files directly in storage are chosen. Filtering on the parent folder leaves out the
        // copy in the restored folder, in case the scan finds it.
        choose(viewModel.similarLive.value!!.flatMap { it.items!! }.filter { File(it.path!!).parentFile == storage })

        viewModel.viewModelScope.launch(block = ReloadTask(viewModel, null) as suspend CoroutineScope.() -> Unit)
        waitFor { viewModel.currentFilter.value != null }

        assertFalse(File(storage, "a.jpg").exists())
        // The clashing file is neither moved nor overwritten, so both copies keep their bytes;
        // a.jpg has no clash and still moves.
        assertEquals("second photo", File(storage, "b.png").readText())
        assertEquals("restored before", File(folder, "b.png").readText())
    }

    @Test
    fun recoveringWithNothingChosenMovesNothing() {
        file("a.jpg")
        runBlocking { viewModel.scanByDate(this) }

        viewModel.viewModelScope.launch(block = ReloadTask(viewModel, null) as suspend CoroutineScope.() -> Unit)
        waitFor { viewModel.currentFilter.value != null }

        // With an empty selection the job still finishes and sets currentFilter, with 0 in months.
        assertEquals(0, viewModel.currentFilter.value!!.months)
        assertTrue(File(storage, "a.jpg").exists())
    }

    @Test
    fun deletingMovesTheChosenFilesToTheTrashAndOutOfTheList() {
        file("a.jpg", "first photo"); file("b.png", "second photo"); file("c.jpg", "kept")
        // PHOTO mode selects the trash subfolder that buildTrashTypePath names below.
        viewModel.scanMode = LanguageMode.PHOTO
        runBlocking { viewModel.scanByDate(this) }
        val chosen = viewModel.similarLive.value!!.flatMap { it.items!! }.filter { it.name != "c.jpg" }
        choose(chosen)

        // as the preview's delete does
        viewModel.setGroup(chosen, null)
        // After setGroup has queued the chosen items, this call starts their move to the trash.
        viewModel.showDeleteSuccess()
        // Waits for two things: the pending groups have drained, and the list shown holds only the
        // unchosen c.jpg.
        waitFor { viewModel.pendingGroups.isEmpty() && names(viewModel.similarLive.value) == listOf("c.jpg") }

        val trash = File(viewModel.repository.buildTrashTypePath(LanguageMode.PHOTO))
        assertEquals("first photo", File(trash, "a.jpg").readText())
        assertEquals("second photo", File(trash, "b.png").readText())
        assertFalse(File(storage, "b.png").exists())
        // A finished delete also leaves the selection empty.
        assertEquals(emptyList<LanguageItem>(), viewModel.deleteQueue.getSelectedItems())
    }

    private fun choose(items: List<LanguageItem>) {
        // The selected list must already exist (non-null) before items can be added.
        viewModel.deleteQueue.getSelectedItems()!!.addAll(items)
        // Sends the same list again, so observers of selectedItems see the additions.
        viewModel.deleteQueue.selectedItems.notifyChanged(viewModel.deleteQueue.getSelectedItems())
    }

    /** Runs the main looper until [done] (the file moves run on the IO threads). */
    private fun waitFor(done: () -> Boolean) {
        // Gives up after 5 seconds, then fails with "timed out".
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            // Draining the looper between checks delivers whatever the background work has posted
            // to the main thread.
            idle()
            Thread.sleep(10)
        }
        // One last drain, so anything posted after the final check has run before the assertion.
        idle()
        assertTrue("timed out", done())
    }
}
