package com.fennolor.videormlogou.act

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActTaskListBinding
import com.fennolor.videormlogou.ext.setupViewPager
import com.fennolor.videormlogou.frm.TaskFragment
import com.fennolor.videormlogou.vm.TaskListActVM
import common.setClickListeners

/**
 * The queued tasks: page 0 the watermark-erase tasks (type 1), page 1 the de-dup tasks (type 2);
 * the extra DEFAULT_PAGE picks the page it opens on.
 */
class TaskListAct : BaseVMActivity<ActTaskListBinding, TaskListActVM>() {

    private val fragments = arrayListOf<Fragment>(TaskFragment().apply { taskId = 1 }, TaskFragment().apply { taskId = 2 })

    override fun getLayoutId() = R.layout.act_task_list

    override fun bindViewModel(binding: ActTaskListBinding, viewModel: TaskListActVM) {}

    override fun initSelfConfig() {
        titleBar.titleText = "任务列表"
        selfVB.titleView.text = "视频去水印"
        selfVB.subtitleView.text = "一键去重"
        selfVB.pager.setupViewPager(this, fragments)
        selfVB.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = switchTab(position)
        })
        selfVB.pager.setCurrentItem(intent.getIntExtra("DEFAULT_PAGE", 0), false)
    }

    override fun initView() {
        setClickListeners(this, selfVB.titleView, selfVB.subtitleView)
    }

    private fun switchTab(index: Int) {
        selfVB.titleView.setTextColor(getColor(if (index == 0) R.color.color_accent else R.color.color_text_primary))
        selfVB.subtitleView.setTextColor(getColor(if (index == 1) R.color.color_accent else R.color.color_text_primary))
        selfVB.firstDivider.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
        selfVB.secondDivider.visibility = if (index == 1) View.VISIBLE else View.INVISIBLE
    }

    override fun normalClick(v: View?) {
        when (v?.id) {
            selfVB.titleView.id -> selfVB.pager.currentItem = 0
            selfVB.subtitleView.id -> selfVB.pager.currentItem = 1
        }
    }

    override fun singeClick(v: View?) {}
}
