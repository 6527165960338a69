/*
 * Checks the settings screen and the pages it opens. openPage taps a row and expects a
 * BaseActionActivity intent. It then pauses and stops settings and builds that page from the
 * intent, as though settings had gone behind it. choose taps a page row, expects the page to
 * finish and brings settings back through restart, start and resume. The resulting actions are
 * then read from settings' own started-activity queue. Later checks cover the rating dialog, where
 * the stars decide between the store and feedback, and feedback's handling of empty and filled
 * text.
 */
package com.priratec.recovery.valuesper.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.common.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Settings as home's menu button opens it (app.home.HomeAction). */
    private fun startSettings(): ActivityController<SettingsActivity> =
        Robolectric.buildActivity(SettingsActivity::class.java, Intent(context, SettingsActivity::class.java)).setup()

    /** Taps the settings row [rowId]; returns the list page it opens, with settings behind it. */
    private fun openPage(settings: ActivityController<SettingsActivity>, rowId: Int): BaseActionActivity {
        settings.get().findViewById<View>(rowId)!!.performClick()
        // Pops the intent the row started; a row that started nothing would fail on the class
        // check.
        val intent = shadowOf(settings.get()).nextStartedActivity
        assertEquals(BaseActionActivity::class.java.name, intent.component?.className)
        // Settings steps back through pause and stop, as it would behind a real page.
        settings.pause().stop()
        return Robolectric.buildActivity(BaseActionActivity::class.java, intent).setup().get()
    }

    /** Taps row [index] of the page; the page closes and settings comes back to the front. */
    private fun choose(settings: ActivityController<SettingsActivity>, page: BaseActionActivity, index: Int) {
        page.rows[index].performClick()
        // Any choice closes the page.
        assertTrue(page.isFinishing)
        // The chosen action shows up as an intent started by settings once it is in front again,
        // so callers read it from settings afterwards.
        settings.restart().start().resume()
        idle()
    }

    @Test
    fun eachRowOpensItsPage() {
        // Each row id maps to the title its page must show.
        val titles = mapOf(
            R.id.lf to R.string.title_issue, R.id.lg to R.string.title_how_to_use, R.id.l0 to R.string.title_other_apps,
            R.id.lj to R.string.title_preferences, R.id.l4 to R.string.title_rate_us,
        )
        val settings = startSettings()
        for ((row, title) in titles) {
            val page = openPage(settings, row)
            assertEquals(context.getString(title), page.title.text.toString())
            // openPage left settings stopped, so it is brought back before the next row is tapped.
            settings.restart().start().resume()
        }
    }

    @Test
    fun pagesOpenFeedbackGuideStoreSettingsAndLegalPages() {
        val settings = startSettings()
        val activity = settings.get()

        choose(settings, openPage(settings, R.id.lf), 0)
        val feedback = shadowOf(activity).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, feedback.component?.className)

        choose(settings, openPage(settings, R.id.lg), 0)
        val guide = shadowOf(activity).nextStartedActivity
        assertEquals("application/pdf", guide.type)
        // The guide writes its PDF into the cache folder; "%PDF" is the header every PDF file
        // begins with.
        assertTrue(File(activity.cacheDir, "guide_photos.pdf").readText().startsWith("%PDF"))

        choose(settings, openPage(settings, R.id.l0), 2)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The third other-app row opens the store page of the package named in the string
        // resource.
        assertEquals(Uri.parse("market://details?id=" + context.getString(R.string.other_app_package_3)), store.data)

        choose(settings, openPage(settings, R.id.lj), 0)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        choose(settings, openPage(settings, R.id.lj), 3)
        val legal = shadowOf(activity).nextStartedActivity
        assertEquals(AgreementActivity::class.java.name, legal.component?.className)
        // The legal row opens AgreementActivity with "pry" as its type extra.
        assertEquals("pry", legal.getStringExtra(AgreementActivity.EXTRA_TYPE))
    }

    /** Settings' "rate us" shows the rating dialog; it answers [stars] and sends. */
    private fun rate(stars: Float): Intent {
        val settings = startSettings()
        choose(settings, openPage(settings, R.id.l4), 0)
        val dialog = settings.get().supportFragmentManager.fragments.filterIsInstance<RatingDialogFragment>().single()
        val view = dialog.requireView()
        // The rating is set directly on the bar rather than by touch.
        view.findViewById<AppCompatRatingBar>(R.id.fs)!!.rating = stars
        view.findViewById<View>(R.id.qu)!!.performClick()
        idle()
        // The app is marked as rated on send, whatever the stars; both five and two stars check
        // it.
        assertTrue(AppPreferences.isRated)
        return shadowOf(settings.get()).nextStartedActivity
    }

    @Test
    fun fiveStarsOpenTheStorePage() {
        val intent = rate(5f)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Five stars open the store page of this app's own package.
        assertEquals(Uri.parse("market://details?id=" + context.packageName), intent.data)
    }

    @Test
    fun twoStarsOpenFeedback() {
        val intent = rate(2f)
        // Two stars open feedback instead of the store.
        assertEquals(FeedbackActivity::class.java.name, intent.component?.className)
    }

    private fun startFeedback(): FeedbackActivity {
        val settings = startSettings()
        // The second row of the issue page starts feedback.
        choose(settings, openPage(settings, R.id.lf), 1)
        val intent = shadowOf(settings.get()).nextStartedActivity
        return Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
    }

    @Test
    fun feedbackWithoutTextIsRefused() {
        val feedback = startFeedback()
        assertFalse(feedback.binding.hint.isEnabled)
        // performClick calls the listener even on a disabled view, so the refusal message still
        // shows.
        feedback.binding.hint.performClick()
        assertEquals("Please describe the problem.", ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)
    }

    @Test
    fun feedbackWithTextGoesOn() {
        val feedback = startFeedback()
        // One character is enough to enable the button.
        feedback.binding.input.setText("x")
        assertTrue(feedback.binding.hint.isEnabled)
        feedback.binding.hint.performClick()
        assertEquals("Successful", ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isFinishing)
    }
}
