package com.priratec.recovery.valuesper

import android.os.Looper
import android.view.View
import app.ads.AdTestSupport.close
import app.ads.AdTestSupport.placements
import app.ads.AdTestSupport.shownAd
import app.core2.FontCacheKey
import com.priratec.recovery.valuesper.common.AppPreferences
import com.priratec.recovery.valuesper.ui.home.HomeActivity
import com.priratec.recovery.valuesper.ui.language.LanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private lateinit var controller: ActivityController<MainActivity>

    /** Starts the launcher activity from the launcher intent; [progress] collects the progress it shows. */
    private fun launch(progress: MutableList<Int>): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).create()
        controller.get().viewModel.progressState.observeForever { progress.add(it) }
        controller.start().postCreate(null).resume().visible()
        // 12 s of the start, in steps that give the ad loads' threads their time.
        repeat(120) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        return controller.get()
    }

    /** A first start shows the progress as the start runs, then opens the language picker. */
    @Test
    fun aFirstStartShowsItsProgressThenOpensTheLanguagePicker() {
        val progress = mutableListOf<Int>()
        val activity = launch(progress)
        assertEquals(View.VISIBLE, activity.binding.linearProgress.visibility)
        assertTrue(progress.toString(), progress.any { it in 1..99 } && progress.last() == 100)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** Once a language has been chosen, a start goes home. */
    @Test
    fun aLaterStartGoesHome() {
        AppPreferences.isFlagNine = true
        val activity = launch(mutableListOf())
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The start's ad shows over the start screen, which goes on to the next screen when the ad is closed. */
    @Test
    fun theStartAdsCloseLeadsToTheNextScreen() {
        placements(FontCacheKey("", 1, "admob-start", "admob", "api", 1, 0, 30, 0, null))
        val activity = launch(mutableListOf())
        controller.pause().stop()
        close(shownAd(activity))
        controller.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LanguageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
