/*
 * Sensitive-word detection screen with three pages (URL, local video and local text) in a pager
 * that can't be swiped and changes only when a tab view is tapped. Unlike the MD5 screen, it binds
 * the view model to the layout, builds the pages in initView and wires the tab clicks in
 * initListener. switchTab restyles the three labels, stores the chosen index in the view model and
 * then moves the pager. Activity results are passed to every page in the list.
 */
package com.fennolor.videormlogou.act

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseFragment
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActMganWordBinding
import com.fennolor.videormlogou.frm.MinGTextFM
import com.fennolor.videormlogou.frm.MinGUrlFM
import com.fennolor.videormlogou.frm.MinGVideoFM
import com.fennolor.videormlogou.vm.MganWordVM
import event.BindEvent
import com.fennolor.videormlogou.ext.setupViewPager
import common.setClickListeners

/**
 * 敏感词检测
 */
class MganWordAct : BaseVMActivity<ActMganWordBinding, MganWordVM>() {

    /**
     * Indices 0, 1 and 2 map to the URL, local video and local text pages, matching the branches
     * in normalClick and switchTab.
     */
    val fragments = ArrayList<Fragment>()

    override fun getLayoutId(): Int {
        return R.layout.act_mgan_word
    }

    override fun bindViewModel(binding: ActMganWordBinding, viewModel: MganWordVM) {
        // Sets the layout's vm variable so data-binding expressions in act_mgan_word can read this
        // view model.
        binding.setVm(viewModel)
    }

    override fun initSelfConfig() {
        this.titleBar.titleText = "敏感词检测"
        setStatusBar(R.color.colorWindow, true)
    }

    override fun initListener() {
        setClickListeners(
            this,
            selfVB.viewUrlClick,
            selfVB.viewLocalVideoClick,
            selfVB.viewLocaTextClick
        )
    }

    override fun initView() {
        fragments.add(MinGUrlFM())
        fragments.add(MinGVideoFM())
        fragments.add(MinGTextFM())
        selfVB.viewPager.apply {
            setupViewPager(this@MganWordAct, fragments)
            // A limit of 3 covers all three pages, so no page is dropped while another is shown,
            // and each one can still receive forwarded results.
            offscreenPageLimit = 3
            isUserInputEnabled = false
        }
    }

    override fun onEventMessage(event: BindEvent) {
    }

    override fun normalClick(view: View?) {
        when (view?.id) {
            R.id.viewUrlClick -> {
                switchTab(0)
            }

            R.id.viewLocalVideoClick -> {
                switchTab(1)
            }

            R.id.viewLocaTextClick -> {
                switchTab(2)
            }
        }
    }

    override fun singeClick(view: View?) {
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every entry is cast to BaseFragment, so each page added to fragments must extend it.
        fragments.forEach {
            (it as BaseFragment).handleActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
    }

    fun switchTab(index: Int) {
        // Only label colours change here, with no underline views. Any index other than 0 and 1
        // takes the text-tab styling; for example, switchTab(2) accents tvLocalText.
        when (index) {
            0 -> {
                selfVB.tvUrl.setTextColor(getColor(R.color.color_accent))
                selfVB.tvLocalVideo.setTextColor(getColor(R.color.color_text_primary))
                selfVB.tvLocalText.setTextColor(getColor(R.color.color_text_primary))

            }

            1 -> {
                selfVB.tvUrl.setTextColor(getColor(R.color.color_text_primary))
                selfVB.tvLocalVideo.setTextColor(getColor(R.color.color_accent))
                selfVB.tvLocalText.setTextColor(getColor(R.color.color_text_primary))
            }

            else -> {
                selfVB.tvUrl.setTextColor(getColor(R.color.color_text_primary))
                selfVB.tvLocalVideo.setTextColor(getColor(R.color.color_text_primary))
                selfVB.tvLocalText.setTextColor(getColor(R.color.color_accent))
            }
        }
        // Stores the tab index (0 to 2, as passed by normalClick) in sensitiveCount before the
        // pager moves to that page.
        selfVM.sensitiveCount.set(index)
        selfVB.viewPager.setCurrentItem(index)
    }
}
