/*
 * Hosts two MD5 modification pages, one for a URL and one for local video, in a pager that can't
 * be swiped and is driven by two tab views. initSelfConfig fills the fragments list and attaches
 * it to the pager. initView wires the tab clicks to switchTab, which restyles the tab labels and
 * underlines and then moves the pager. Activity results go to every fragment in the list, so each
 * page receives all of them.
 */
package com.fennolor.videormlogou.act

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseFragment
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActMd5ChangeBinding
import com.fennolor.videormlogou.frm.DSPUrlMD5ChangeFM
import com.fennolor.videormlogou.frm.LocalVideoMD5ChangeFM
import com.fennolor.videormlogou.vm.MD5ChangeVM
import event.BindEvent
import com.fennolor.videormlogou.ext.setupViewPager
import common.setClickListeners

class MD5ChangeAct : BaseVMActivity<ActMd5ChangeBinding, MD5ChangeVM>() {

    /**
     * Page order fixes the tab indices: 0 is the URL page and 1 the local-video page, and both
     * normalClick and switchTab rely on this order.
     */
    val fragments = ArrayList<Fragment>()

    override fun getLayoutId(): Int = R.layout.act_md5_change

    override fun bindViewModel(binding: ActMd5ChangeBinding, viewModel: MD5ChangeVM) {

    }

    override fun initSelfConfig() {
        setStatusBar(R.color.colorWindow, true)

        this.titleBar.titleText = "MD5修改"
        fragments.add(DSPUrlMD5ChangeFM())
        fragments.add(LocalVideoMD5ChangeFM())
        selfVB.viewPager.apply {
            setupViewPager(this@MD5ChangeAct, fragments)
            // With two pages and a limit of 2, both fragments stay attached, so
            // handleActivityResult reaches a live fragment whichever tab is showing.
            offscreenPageLimit = 2
            // Swiping is off, so a tab click is the only shown way to change page, and the tab
            // styling can't drift from the visible page.
            isUserInputEnabled = false
        }
    }

    override fun initView() {
        setClickListeners(this, selfVB.viewUrlClick, selfVB.viewLocaClick)
    }

    override fun initListener() {
    }

    override fun onEventMessage(event: BindEvent) {
    }

    override fun normalClick(view: View?) {
        when (view?.id) {
            R.id.viewUrlClick -> {
                switchTab(0)
            }

            R.id.viewLocaClick -> {
                switchTab(1)
            }
        }
    }

    override fun singeClick(view: View?) {
    }

    fun switchTab(index: Int) {
        // Any index other than 0 gets the local-video styling; for example, switchTab(1) accents
        // tvLocal, shows lineLocal and hides lineUrl.
        if (index == 0) {
            selfVB.tvUrl.setTextColor(getColor(R.color.color_accent))
            selfVB.tvLocal.setTextColor(getColor(R.color.color_text_primary))
            selfVB.lineUrl.visibility = View.VISIBLE
            selfVB.lineLocal.visibility = View.INVISIBLE
        } else {
            selfVB.tvUrl.setTextColor(getColor(R.color.color_text_primary))
            selfVB.tvLocal.setTextColor(getColor(R.color.color_accent))
            selfVB.lineUrl.visibility = View.INVISIBLE
            selfVB.lineLocal.visibility = View.VISIBLE
        }
        selfVB.viewPager.setCurrentItem(index)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every entry is cast to BaseFragment, so only BaseFragment subclasses may be added to
        // fragments.
        fragments.forEach {
            (it as BaseFragment).handleActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
    }
}
