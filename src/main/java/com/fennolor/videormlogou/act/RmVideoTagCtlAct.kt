/*
 * Hosts two pages, an RmVideoTagFM and an RmVideoTagLocalFM, in a pager with swiping disabled, so
 * pages change only through the two tab views calling selectTab. The title bar's right button
 * opens TaskListAct. Activity results are forwarded to every page fragment, and a result code of
 * 204 closes this screen.
 */
package com.fennolor.videormlogou.act

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseFragment
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActRmVideoTagCtlBinding
import com.fennolor.videormlogou.frm.RmVideoTagFM
import com.fennolor.videormlogou.frm.RmVideoTagLocalFM
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.vm.NoViewModel
import event.BindEvent
import com.fennolor.videormlogou.ext.setupViewPager
import java.util.ArrayList
import common.setClickListeners

class RmVideoTagCtlAct : BaseVMActivity<ActRmVideoTagCtlBinding, NoViewModel>() {

    companion object {
        const val defaultTab=0
    }

    override fun getLayoutId(): Int {
        return R.layout.act_rm_video_tag_ctl
    }

    /**
     * Page fragments in tab order. selectTab positions index into this list, and
     * handleActivityResult walks all of it.
     */
    val fragments = ArrayList<Fragment>()

    override fun initSelfConfig() {
        setStatusBar(R.color.color_f9fafb, true)
        titleBar.setRightTitleText("历史记录")
        titleBar.titleText = "一键去水印"
        val layoutParams = titleBar.rightTextView?.layoutParams
        // The right title button is 28 screen units tall, with 10 units of horizontal padding set
        // below, both scaled by the app's screen point factor.
        layoutParams?.height = GeneralUtil.getScreentPointOfApp().times(28).toInt()
        titleBar.rightTextView?.layoutParams = layoutParams
        titleBar.rightTextView?.setBackgroundResource(R.drawable.shape_radius_6_cora_bg)
        titleBar.rightTextView?.setTextColor(getColor(R.color.color_f9fafb))
        val padding = GeneralUtil.getScreentPointOfApp().times(10).toInt()
        titleBar.rightTextView?.setPadding(
            padding,
            0,
            padding,
            0
        )

        fragments.add(RmVideoTagFM())
        fragments.add(RmVideoTagLocalFM())

        selfVB.viewPager.setupViewPager(this, fragments)
        // A limit equal to the page count keeps both fragments alive once created, so forwarded
        // results can reach the page that is not showing.
        selfVB.viewPager.offscreenPageLimit = fragments.size
        // Swiping is off so the tab colours and underlines set in selectTab cannot fall out of
        // step with the page shown.
        selfVB.viewPager.isUserInputEnabled = false

    }

    /**
     * Position 0 highlights the URL tab and its line; any other value highlights the local tab.
     * The pager then moves to that position.
     */
    fun selectTab(position: Int) {
        if (position == 0) {
            selfVB.tvUrlTab.setTextColor(getColor(R.color.color_1448ff))
            selfVB.tvLocalTab.setTextColor(getColor(R.color.color_86909c))
            selfVB.lineUrl.visibility = View.VISIBLE
            selfVB.lineLocal.visibility = View.INVISIBLE
        } else {
            selfVB.tvUrlTab.setTextColor(getColor(R.color.color_86909c))
            selfVB.tvLocalTab.setTextColor(getColor(R.color.color_1448ff))
            selfVB.lineUrl.visibility = View.INVISIBLE
            selfVB.lineLocal.visibility = View.VISIBLE
        }
        selfVB.viewPager.currentItem = position
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every fragment in the list must be a BaseFragment, or the cast throws.
        for (fragment in fragments) {
            (fragment as BaseFragment).handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun bindViewModel(sourceBinding: ActRmVideoTagCtlBinding, targetViewModel: NoViewModel) {

    }

    override fun initData() {

        // The right title button always opens TaskListAct without a DEFAULT_PAGE extra.
        titleBar.setRightClickListener {
            openActivity(TaskListAct::class.java)
        }
    }

    override fun initView() {
        setClickListeners(this, selfVB.viewUrlClick, selfVB.viewLocaClick)
    }

    override fun onEventMessage(event: BindEvent) {
    }

    override fun normalClick(v: View?) {
        when (v?.id) {
            R.id.view_url_click -> selectTab(0)
            R.id.view_loca_click -> selectTab(1)
        }
    }

    override fun singeClick(v: View?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code 204 closes this screen, whatever the request code.
        if (resultCode == 204) {
            finish()
        }
    }


}
