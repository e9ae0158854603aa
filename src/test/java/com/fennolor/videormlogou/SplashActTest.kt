package com.fennolor.videormlogou

import android.widget.Button
import com.fennolor.videormlogou.AppDriver.cleanStart
import com.fennolor.videormlogou.dialog.SplashDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActTest {

    @Test
    fun firstStartAsksConsentThenOpensTheTabsAndASecondStartSkipsIt() {
        cleanStart()
        val first = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as SplashDialog
        assertTrue(dialog.isShowing)
        assertEquals(null, shadowOf(first).nextStartedActivity)
        dialog.findViewById<Button>(R.id.button_agree).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        assertTrue(App.isAppInit)

        ShadowDialog.reset()
        val second = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
    }

    @Test
    fun refusingConsentGoesNoFurther() {
        cleanStart()
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as SplashDialog
        dialog.cancelText!!.performClick()
        assertTrue(splash.isFinishing)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        assertFalse(App.isAppInit)
    }
}
