/*
 * Follows the photo recovery flow from home's photo card to the player. photoCardIntent grants
 * all-files access, taps the photo card on a fresh home and returns the intent it started. The
 * test writes two photos, a video and a PDF into external storage and starts the recovery screen
 * with that intent. It then moves through the loading page, the summary, the results tab, the
 * preview and the player. page reads whichever fragment the nav host currently shows, and the
 * shared MediaScanViewModel carries the scan results and the selected item between pages.
 */
package com.priratec.recovery.valuesper.ui.recovery

import android.app.AppOpsManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.ConsentFragment
import app.dispatch2.RecoverMediaFragment
import app.dispatch2.LoadingFragment
import app.dispatch2.MediaScanViewModel
import app.dispatch2.ResultFragment
import app.dispatch2.VideoPlayFragment
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/** The recovery screen as home's photo card opens it, on files in the emulated storage. */
@RunWith(RobolectricTestRunner::class)
class PhotoRecoveryActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The intent home's photo card builds, with all-files access granted. */
    private fun photoCardIntent(): Intent {
        val context = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("storage")
        shadowOf(context.packageManager).setPackagesForUid(context.applicationInfo.uid, context.packageName)
        // Same all-files setup as home's own checks: external storage, the uid's package and an
        // allowed app op.
        shadowOf(context.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, context.applicationInfo.uid, context.packageName,
            AppOpsManager.MODE_ALLOWED,
        )
        // Built without an intent; only its photo card's outgoing intent is needed.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.binding.navigationPanel.performClick()
        idle()
        return shadowOf(home).nextStartedActivity
    }

    private fun page(screen: PhotoRecoveryActivity): Fragment {
        val host = screen.supportFragmentManager.findFragmentById(R.id.ok) as NavHostFragment
        // The !! fails at once if the host shows no page yet.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun thePhotoCardScansThePhotosTheSummaryLeadsToTheResultsAndAPhotosPreviewPlaysIt() {
        app.dispatch2.EmptyMediaStore.install()
        val storage = Environment.getExternalStorageDirectory().apply { mkdirs() }
        // Four files, two of them photos (a.jpg, b.png); each file's text is its own name.
        for (name in listOf("a.jpg", "b.png", "c.mp4", "d.pdf")) File(storage, name).writeText(name)
        val screen = Robolectric.buildActivity(PhotoRecoveryActivity::class.java, photoCardIntent()).setup().get()
        idle()
        // Straight after start, the loading page is showing.
        assertTrue(page(screen) is LoadingFragment)

        // the scan screen stays up at least six seconds, then the summary counts the photos alone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val summary = page(screen)
        assertTrue(summary is ResultFragment)
        val viewModel = screen.getViewModel<MediaScanViewModel>()
        // "2" counts a.jpg and b.png; the video and the PDF are left out.
        assertEquals("2", viewModel.stats.label())
        // Flattening the groups and sorting makes the check independent of grouping and order.
        assertEquals(listOf("a.jpg", "b.png"), viewModel.similarLive.value!!.flatMap { it.items!! }.map { it.name }.sorted())

        // Continue opens the results page; its first tab lists the photos the scan found
        summary.requireView().findViewById<View>(R.id.vz)!!.performClick()
        idle()
        val results = page(screen) as ConsentFragment
        // single() requires exactly one RecoverMediaFragment inside the results page.
        val list = results.childFragmentManager.fragments.filterIsInstance<RecoverMediaFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.re)
        // Only a lower bound is checked, so other rows in the adapter do not break it.
        assertTrue(list!!.adapter!!.itemCount >= 2)

        // A photo's row opens its preview, whose picture opens the player for that photo
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // The row click stores the tapped photo as the view model's selected item.
        val photo = viewModel.selectedItem!!
        page(screen).requireView().findViewById<View>(R.id.image_third)!!.performClick()
        idle()
        val player = page(screen) as VideoPlayFragment
        // The player receives its items as a serializable list under the empty key, here holding
        // only the tapped photo.
        assertEquals(listOf(photo), player.requireArguments().getSerializable(""))
        assertEquals(View.VISIBLE, player.requireView().findViewById<View>(R.id.video_play_image)!!.visibility)
    }
}
