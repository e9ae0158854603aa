/*
 * Lets the user pick a voice from tabbed lists. bindViewModel sends the voicer request with
 * VoicerSelectCallback bound to the view model. When voicerList gets a value, each entry adds a
 * tab title and an RVFM fragment preloaded with that entry's rvItem. The pager and the tab strip
 * are then linked so each tab shows its fragment.
 */
package com.fennolor.videormlogou.act

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActChooseVoiceBinding
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.ext.request
import com.fennolor.videormlogou.frm.RVFM
import com.fennolor.videormlogou.vm.ChooseViocerActVM
import com.google.android.material.tabs.TabLayoutMediator
import app.vm.callback.NoOpErrorHandlerC
import app.vm.callback.VoicerCoroutine
import app.vm.callback.VoicerSelectCallback
import event.BindEvent
import com.fennolor.videormlogou.ext.setupViewPager

class ChooseVoicerAct : BaseVMActivity<ActChooseVoiceBinding, ChooseViocerActVM>() {

    /**
     * Kept in step with fragments: the title at position i labels the tab whose page is
     * fragments[i].
     */
    private val tabTitles = ArrayList<String>()

    /**
     * Neither list is ever cleared, so a further voicerList value appends its tabs after the
     * existing ones and the pager is set up again with the longer list.
     */
    private val fragments = ArrayList<Fragment>()
    override fun initData() {
    }

    override fun initSelfConfig() {
        titleBar.titleText = "选择配音主播"
        setStatusBar(R.color.white, true)
    }

    override fun initView() {
        selfVM.voicerList.observe { dataArray ->
            dataArray.forEach { dataBean ->
                tabTitles.add(dataBean.tabName)
                val rvfm = RVFM().apply {
                    // Items are placed in pendingItems when the fragment is built, before the
                    // pager attaches it.
                    pendingItems.addAll(dataBean.rvItem)
                }
                fragments.add(rvfm)
            }
            selfVB.viewPager.setupViewPager(
                this@ChooseVoicerAct,
                fragments
            )
            // attach() needs the ViewPager2 adapter in place, so it runs after setupViewPager.
            TabLayoutMediator(
                selfVB.tabLayout,
                selfVB.viewPager
            ) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()
        }
    }

    override fun bindViewModel(binding: ActChooseVoiceBinding, model: ChooseViocerActVM) {
        binding.refresh()
        selfVM.apply {
            // The request block creates a VoicerCoroutine and invokes it in one expression;
            // VoicerSelectCallback is given this view model.
            request({ VoicerCoroutine()() }, VoicerSelectCallback(this), NoOpErrorHandlerC, true)
        }
    }

    override fun onEventMessage(event: BindEvent) {
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        for (item in fragments) {
            val rvfm = item as RVFM
        }
    }

    override fun singeClick(view: View?) {

    }

    override fun normalClick(view: View?) {
    }


    override fun getLayoutId() = R.layout.act_choose_voice
}
