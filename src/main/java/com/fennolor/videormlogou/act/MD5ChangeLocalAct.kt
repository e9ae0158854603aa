/*
 * Single-page MD5 modification screen for local video, whose layout holds the page in the fmMd5
 * slot instead of a pager; only the status bar and title are configured, and activity results are
 * forwarded to that page.
 */
package com.fennolor.videormlogou.act

import android.content.Intent
import android.view.View
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActMd5LocalBinding
import com.fennolor.videormlogou.frm.LocalVideoMD5ChangeFM
import com.fennolor.videormlogou.vm.MD5ChangeVM
import event.BindEvent

/**
 * 本地视频Activity
 */
class MD5ChangeLocalAct : BaseVMActivity<ActMd5LocalBinding, MD5ChangeVM>() {
    override fun getLayoutId(): Int = R.layout.act_md5_local


    override fun bindViewModel(binding: ActMd5LocalBinding, viewModel: MD5ChangeVM) {

    }

    override fun initSelfConfig() {
        setStatusBar(R.color.colorWindow, true)
        this.titleBar.titleText = "MD5修改"
    }

    override fun initView() {
    }

    override fun initListener() {
    }

    override fun onEventMessage(event: BindEvent) {

    }

    override fun normalClick(view: View?) {

    }

    override fun singeClick(view: View?) {

    }

    /**
     * The fmMd5 slot must hold a LocalVideoMD5ChangeFM, because the non-null cast throws if the
     * slot is empty or holds another type.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        (supportFragmentManager.findFragmentById(R.id.fmMd5) as LocalVideoMD5ChangeFM)
            .handleActivityResult(requestCode, resultCode, data)
    }

}
