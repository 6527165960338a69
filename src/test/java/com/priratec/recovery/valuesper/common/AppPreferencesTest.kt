package com.priratec.recovery.valuesper.common

import android.content.Context
import com.priratec.recovery.valuesper.MainApplication
import com.priratec.recovery.valuesper.helper.AppGlobals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {

    @Test
    fun aValueSetThroughAppPreferencesIsInTheAppsSharedPreferences() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MainApplication)
        assertSame(app, AppGlobals.getInstance().application)

        AppPreferences.nextRatingTime = 1234L
        AppPreferences.instance.appLanguage = "pt"

        val stored = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        assertEquals(1234L, stored.getLong("nextRatingTime", 0L))
        assertEquals("pt", stored.getString("appLanguage", ""))
        assertEquals("pt", AppPreferences.appLanguageDelegate.getValue(AppPreferences, AppPreferences.propertyDelegates[33]))
    }
}
