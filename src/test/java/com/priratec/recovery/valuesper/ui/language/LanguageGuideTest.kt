package com.priratec.recovery.valuesper.ui.language

import android.content.Intent
import android.os.Looper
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

    /** On a first start, a picked language is saved and the confirm button goes on to the guide. */
    @Test
    fun aPickedLanguageIsSavedAndTheGuideFollows() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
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
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(GuideActivity::class.java, Intent(app, GuideActivity::class.java)).setup().get()
        repeat(3) {
            activity.binding.titleText.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
        assertEquals(2, activity.binding.pager.currentItem)
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
