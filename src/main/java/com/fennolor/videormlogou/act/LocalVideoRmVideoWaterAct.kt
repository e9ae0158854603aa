/*
 * Hosts the watermark-removal screen, whose content lives in a fragment placed in R.id.container.
 * It also adds a styled history button to the title bar that opens TaskListAct.
 */
package com.fennolor.videormlogou.act

import android.content.Intent
import android.view.View
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseFragment
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActLocalVideoWhaterBinding
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.vm.NoViewModel
import event.BindEvent

class LocalVideoRmVideoWaterAct : BaseVMActivity<ActLocalVideoWhaterBinding, NoViewModel>() {

    companion object{
        const val defaultFlag = 0
    }

    override fun getLayoutId() = R.layout.act_local_video_whater

    override fun bindViewModel(binding: ActLocalVideoWhaterBinding, vm: NoViewModel) {

    }

    override fun initSelfConfig() {
        setStatusBar(R.color.color_EDF3FC, true)
        titleBar.titleText = "一键去水印"
        titleBar.setRightTitleText("历史记录")
        // The right label is sized from the app's scale factor: its height becomes 28 units and
        // its side padding 10 units. With a factor of 3, that is 84 px and 30 px. Reassigning
        // layoutParams is what applies the new height.
        val para =titleBar.rightTextView?.layoutParams
        para?.height = (GeneralUtil.getScreentPointOfApp()*28).toInt()
        titleBar.rightTextView?.layoutParams = para
        titleBar.rightTextView?.setBackgroundResource(R.drawable.bg_show_toast)
        titleBar.rightTextView?.setTextColor(getColor(R.color.color_EDF3FC))
        val endPadding = (GeneralUtil.getScreentPointOfApp() * 10).toInt()
        titleBar.rightTextView?.setPadding(endPadding,0,endPadding,0)
    }

    override fun initListener() {
        // TaskListAct receives defaultFlag, which is 0, under the DEFAULT_PAGE key.
        titleBar.setRightClickListener { startActivity(Intent(this, TaskListAct::class.java).putExtra("DEFAULT_PAGE", defaultFlag)) }
    }

    override fun initData() {

    }

    override fun onEventMessage(event: BindEvent) {

    }

    override fun normalClick(v: View?) {

    }

    override fun singeClick(v: View?) {

    }

    /**
     * 把页面返回的结果转发给容器中的Fragment
     * @param requestCode    请求码
     * @param resultCode    响应码
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        (supportFragmentManager.findFragmentById(R.id.container) as BaseFragment).handleActivityResult(requestCode, resultCode, data)
    }

}
