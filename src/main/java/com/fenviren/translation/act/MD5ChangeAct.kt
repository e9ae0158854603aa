/*
 * Hosts a URL fragment and a local-video fragment in a ViewPager with swiping turned off, so pages
 * change only through the two clickable tab views. A click passes through normalClick to
 * switchTab, which restyles the labels and underlines before moving the pager. Activity results
 * are handed to every fragment in the list.
 */
package com.fenviren.translation.act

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
import com.fennolor.videormlogou.ext.setupViewPager
import common.setClickListeners
import event.BindEvent

class MD5ChangeAct : BaseVMActivity<ActMd5ChangeBinding, MD5ChangeVM>() {
    override fun onEventMessage(event: BindEvent) {}
    override fun getLayoutId(): Int {
        return R.layout.act_md5_change
    }

    override fun bindViewModel(binding: ActMd5ChangeBinding, viewModel: MD5ChangeVM) {
    }

    override fun initView() {
        setStatusBar(2131034774, true)
        titleBar.titleText = "MD5修改"
        // Order matters: switchTab and normalClick treat position 0 as the URL tab and 1 as the
        // local tab.
        fragments.add(DSPUrlMD5ChangeFM())
        fragments.add(LocalVideoMD5ChangeFM())
        binding.viewPager.setupViewPager(this, fragments)
        // With only two pages, a limit of 2 keeps the hidden page loaded too.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.isUserInputEnabled = false

    }

    override fun initData() {
    }

    override fun initListener() {
        setClickListeners(this,
            binding.viewUrlClick,
            binding.viewLocaClick
            )
    }

    /**
     * Filled in initView; its order fixes page positions and the order results are delivered.
     */
    val fragments = arrayListOf<Fragment>()

    //切换fragment
    fun switchTab(position: Int) {

        // Only 0 selects the URL styling; any other value, not just 1, gets the local styling, yet
        // the pager still receives that raw value.
        if (position == 0) {
            binding.tvUrl.setTextColor(getColor(R.color.black))
            binding.tvLoca.setTextColor(getColor(R.color.black45))
            binding.lineUrl.visibility = View.VISIBLE
            binding.lineLoca.visibility = View.INVISIBLE
        } else {
            binding.tvUrl.setTextColor(getColor(R.color.black45))
            binding.tvLoca.setTextColor(getColor(R.color.black))
            binding.lineUrl.visibility = View.INVISIBLE
            binding.lineLoca.visibility = View.VISIBLE
        }
        binding.viewPager.currentItem = position
    }

    override fun normalClick(view: View?) {
        when (view?.id) {
            R.id.viewLocaClick -> { switchTab(1) }
            R.id.viewUrlClick -> { switchTab(0) }
        }
    }

    override fun singeClick(view: View?) {
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Nothing is filtered here, so each fragment must check requestCode itself.
        for (fm in fragments) {
            (fm as BaseFragment)
                .handleActivityResult(requestCode, resultCode, data)
        }
    }
}
