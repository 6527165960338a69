package com.priratec.recovery.valuesper.ui.language

import android.os.Looper
import com.priratec.recovery.valuesper.MainActivity
import com.priratec.recovery.valuesper.common.AppPreferences
import com.priratec.recovery.valuesper.ui.guide.GuideActivity
import com.priratec.recovery.valuesper.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LanguageGuideTest {

    /** A first start from the launcher intent: the language picker that MainActivity opens. */
    private fun languageFromTheStart(): LanguageActivity {
        val app = RuntimeEnvironment.getApplication()
        val start = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(12, TimeUnit.SECONDS)
        return Robolectric.buildActivity(LanguageActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
    }

    /** The guide that a language picked on a first start opens. */
    private fun guideFromTheStart(): GuideActivity {
        val language = languageFromTheStart()
        shadowOf(Looper.getMainLooper()).idle()
        language.binding.headerText.performClick()
        return Robolectric.buildActivity(GuideActivity::class.java, shadowOf(language).nextStartedActivity).setup().get()
    }

    /** On a first start, a picked language is saved and the confirm button goes on to the guide. */
    @Test
    fun aPickedLanguageIsSavedAndTheGuideFollows() {
        val activity = languageFromTheStart()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.binding.itemList
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        val picked = activity.viewModelLazy.value.categories[1]
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(picked, activity.viewModelLazy.value.selected)
        AppPreferences.appLanguageRegion = "unset"
        activity.binding.headerText.performClick()
        assertEquals(picked.description, AppPreferences.appLanguage)
        assertEquals(picked.items?.firstOrNull() ?: "", AppPreferences.appLanguageRegion)
        assertEquals(GuideActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** Paging the guide to its end and on leaves it for home; home marks the start as done. */
    @Test
    fun theGuideEndsAtHome() {
        val activity = guideFromTheStart()
        repeat(3) {
            activity.binding.titleText.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
        assertEquals(2, activity.binding.pager.currentItem)
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
