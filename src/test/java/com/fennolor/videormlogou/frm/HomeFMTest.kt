package com.fennolor.videormlogou.frm

import android.widget.TextView
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.AppDriver.cleanStart
import com.fennolor.videormlogou.AppDriver.openHome
import com.fennolor.videormlogou.AppDriver.tapTool
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.MD5ChangeAct
import com.fennolor.videormlogou.act.RmVideoTagCtlAct
import com.fennolor.videormlogou.act.VipAct
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J17 the home grid: the backend's tools, each tile routed to its screen, the banner to VIP. */
@RunWith(RobolectricTestRunner::class)
class HomeFMTest {

    @Test
    fun theGridShowsTheBackendsToolsAndTilesAndBannerOpenTheirScreens() {
        cleanStart()
        App.homeItemList = null // a new process has no list yet: api/tools answers it
        val home = openHome()
        assertEquals(11, home.homeAdapter.data.size)
        assertEquals(home.homeAdapter.data, App.homeItemList)
        val tile = home.selfVB.rvHomeFuncs.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("一键去水印", tile.findViewById<TextView>(R.id.tv_home_item_name).text.toString())

        val app = shadowOf(RuntimeEnvironment.getApplication())
        tapTool(home, "water")
        val water = app.nextStartedActivity
        assertEquals(RmVideoTagCtlAct::class.java.name to 1, water.component?.className to water.getIntExtra("FROM_TYPE_OF_HOME", 0))
        tapTool(home, "md5")
        assertEquals(MD5ChangeAct::class.java.name, app.nextStartedActivity.component?.className)
        home.selfVB.ivHomeBanner.performClick()
        assertEquals(VipAct::class.java.name, app.nextStartedActivity.component?.className)
    }
}
