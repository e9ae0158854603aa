/*
 * Shows the text-extraction screen with two pages, a URL page and a local video page, inside a
 * pager that ignores swipes. The tab views call selectTab to restyle the tabs and move the pager.
 * Activity results are relayed to each page.
 */
package com.fennolor.videormlogou.act

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseFragment
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActExtractWordBinding
import com.fennolor.videormlogou.frm.DSPUrlWordExtractFM2
import com.fennolor.videormlogou.frm.LocalVideoWordExtractFM
import com.fennolor.videormlogou.vm.EtractWordVM
import event.BindEvent
import common.setClickListeners
import com.fennolor.videormlogou.ext.setupViewPager

class ExtractWordAct:BaseVMActivity<ActExtractWordBinding,EtractWordVM>() {

    val fragments = arrayListOf<Fragment>()

    override fun getLayoutId() = R.layout.act_extract_word

    override fun bindViewModel(binding: ActExtractWordBinding, vm: EtractWordVM) {

    }

    override fun initSelfConfig() {
        titleBar.titleText = "文字提取"
        setStatusBar(R.color.color_EDF3FC, true)
        // Insertion order fixes the page indices that selectTab uses: 0 for the URL page and 1 for
        // the local page.
        fragments.add(DSPUrlWordExtractFM2())
        fragments.add(LocalVideoWordExtractFM())
        selfVB.viewPager.setupViewPager(this,fragments)

        // With swiping turned off, tab clicks in normalClick are the only way to change pages.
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
     * Index 0 highlights the URL tab with T1 and dims the local tab with T5. Any other value does
     * the reverse and shows the local indicator instead.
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
        // Each page must extend BaseFragment. Results reach the pages in list order, whether or
        // not a page is showing.
        fragments.forEach {
            (it as BaseFragment).handleActivityResult(requestCode, resultCode, data)
        }
    }

}
