/*
 * Hosts two pages in a pager: a URL-based video-to-audio fragment and a local video list. Swiping
 * is disabled, so only the two tab views can switch pages, and they do it through selectTab.
 * Activity results arriving here are handed to every page in list order.
 */
package com.fennolor.videormlogou.act

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseFragment
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActExtractWordBinding
import com.fennolor.videormlogou.frm.DSPUrlVideo2AudioFM
import com.fennolor.videormlogou.frm.LocalVideoListFM
import com.fennolor.videormlogou.vm.EtractWordVM
import event.BindEvent
import common.setClickListeners
import com.fennolor.videormlogou.ext.setupViewPager

class ExtractVideoWordAct : BaseVMActivity<ActExtractWordBinding, EtractWordVM>() {

    val fragments = arrayListOf<Fragment>()

    override fun getLayoutId() = R.layout.act_extract_word

    override fun bindViewModel(binding: ActExtractWordBinding, vm: EtractWordVM) {

    }

    override fun initSelfConfig() {
        titleBar.titleText = "视频提取音频"
        setStatusBar(R.color.color_EDF3FC, true)
        // List order defines the tab indices: 0 is the URL page and 1 is the local page, matching
        // selectTab.
        fragments.add(
            DSPUrlVideo2AudioFM()
        )
        fragments.add(
            LocalVideoListFM()
        )
        selfVB.viewPager.setupViewPager(this, fragments)

        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild them.
        selfVB.viewPager.offscreenPageLimit = 2

        selfVB.viewPager.isUserInputEnabled = false
    }

    override fun initListener() {
        setClickListeners(this, selfVB.viewUrlClick, selfVB.viewLocaClick)
    }

    override fun initData() {

    }

    override fun onEventMessage(event: BindEvent) {

    }

    override fun normalClick(v: View?) {
        when(v?.id){
            R.id.view_url_click -> selectTab(0)
            R.id.view_loca_click -> selectTab(1)
        }
    }

    override fun singeClick(v: View?) {

    }

    /**
     * Any index other than 0 selects the local tab. INVISIBLE, rather than GONE, keeps the hidden
     * indicator's space so the tab row does not shift.
     */
    fun selectTab(index:Int){
        if (index == 0){
            selfVB.urlTabText.setTextColor(getColor(R.color.T1))
            selfVB.localTabText.setTextColor(getColor(R.color.T5))
            selfVB.urlTabIndicator.visibility = View.VISIBLE
            selfVB.localTabIndicator.visibility = View.INVISIBLE
        }else{
            selfVB.urlTabText.setTextColor(getColor(R.color.T5))
            selfVB.localTabText.setTextColor(getColor(R.color.T1))
            selfVB.urlTabIndicator.visibility = View.INVISIBLE
            selfVB.localTabIndicator.visibility = View.VISIBLE
        }
        selfVB.viewPager.currentItem = index
    }

    /**
     * 把页面返回的结果转发给各个子Fragment
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every entry in fragments must be a BaseFragment, or this cast throws.
        fragments.forEach {
            (it as BaseFragment).handleActivityResult(requestCode, resultCode, data)
        }
    }

}
