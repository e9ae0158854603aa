/*
 * Lets the user pick a local video, copies it into the app's cache and opens EditVideoAct on that
 * copy. The file manager opens only after permission is granted. handleActivityResult checks the
 * copy's type and duration, then posts message 24 so that handleMessage starts the editor with
 * videoPath. The view model's resultHint, progress and isRecognizing observers update the player,
 * the text colour and the loading dialog. resultHint is also what the copy button puts on the
 * clipboard.
 */
package com.fennolor.videormlogou.frm

import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.View
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileIOUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.EditVideoAct
import com.fennolor.videormlogou.base.BaseVMFragment
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.databinding.FmLocalVideoWordExtractBinding
import com.fennolor.videormlogou.dialog.LoadingProgressDialog
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.util.FFMPEGUtil
import com.fennolor.videormlogou.util.FileMD5Util
import com.fennolor.videormlogou.util.FileUtils
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.vm.LocalVideoWordExtractVM
import toast.ToastUtil
import event.BindEvent
import java.io.File
import common.setClickListeners
import util.RecyclerViewUtils

class LocalVideoOneKeyCreateFM : BaseVMFragment<FmLocalVideoWordExtractBinding, LocalVideoWordExtractVM>() {
    companion object {
        @JvmField
        val defaultPosition = 0

    }

    /**
     * Must match in openFileManager and handleActivityResult, or the picked file is ignored.
     */
    val requestCode = 103
    lateinit var progressDialog: LoadingProgressDialog
    /**
     * Set only after a picked file passes the existence and type checks; both the editor intent
     * and the resultHint player read it.
     */
    var videoPath = ""

    /**
     * Message 24 is posted by handleActivityResult once the duration check passes; the editor
     * receives videoPath and type 6 as extras.
     */
    override fun handleMessage(msg: Message) {
        when (msg?.what) {
            24 -> {//开始编辑视频
                startActivity(
                    Intent(activity, EditVideoAct::class.java)
                        .putExtra("VIDEO_PLAY_URL", videoPath)
                        .putExtra("START_ETVIDEO_TYPE", 6)
                )

            }
        }
    }

    private fun initLifecycleObserver() {        //不可省略 否则无法监听生命周期
        lifecycle.addObserver(selfVB.egVideoView)
    }


    override fun initView() {
        initLifecycleObserver()
        progressDialog = LoadingProgressDialog(activity as Context)
    }

    override fun initData() {
        with(selfVB) {
            setClickListeners(this@LocalVideoOneKeyCreateFM, view8, tvChooseVideo, tvCopyText)
        }
        // Whatever the new progress value, this only recolours tvSelectVideo; the !! throws if
        // themeColor returns null.
        selfVM.progress.observe {
            selfVB.tvSelectVideo.setTextColor(ToastUtil.themeColor(this)!!)
        }
        // Each resultHint change swaps the placeholder for the player and replays videoPath.
        selfVM.resultHint.observe {
            selfVB.videoPlaceholder.visibility = View.GONE
            selfVB.egVideoView.visibility = View.VISIBLE
            var whInfo = FileMD5Util.getVideoWHInfo(videoPath)
            val videoHeight = GeneralUtil.str2Int(whInfo["videostream_codecpar_height"])
            if (videoHeight != -1)
                // The player's layout height is set to 1.09 times the video height, so a 720 high
                // video gives 784 (784.8 truncated); a height that str2Int cannot read returns -1
                // and leaves the layout unchanged.
                selfVB.egVideoView.layoutParams.height = (videoHeight * 1.09).toInt()
            selfVB.egVideoView.playVideo(videoPath)
        }

        // The only place the loading dialog for recognition is shown or hidden.
        selfVM.isRecognizing.observe { it ->
            if (it) progressDialog.showParsing();
            else progressDialog.dismiss()
        }
    }


    override fun onEventMessage(event: BindEvent) {

    }

    override fun bindViewModel(binding: FmLocalVideoWordExtractBinding, viewModel: LocalVideoWordExtractVM) {
        binding.vm = viewModel
    }

    override fun getLayoutId() = R.layout.fm_local_video_word_extract


    /**
     * Resolves a name, copies the picked stream into the cache, then checks validity, existence
     * and type in turn, showing a toast when a check fails.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode && data != null && data.data != null) {
            var fileName = FileUtils.getFilePath(activity, data.data)
            if (fileName == null) {
                fileName = GeneralUtil.getFileName(FileUtils.getRealPath(activity, data.data))
            }
            val filePath = GeneralUtil.getTempleFileCacheDirPath(fileName)
            val isW =
                    FileIOUtils.writeFileFromIS(filePath, runCatching { activity?.contentResolver?.openInputStream(data.data!!) }.getOrNull())
            RecyclerViewUtils.log("写入文件测试2$isW")
            if (ToastUtil.isValid(filePath) && ToastUtil.isValid(fileName)) {
                val myfile = File(filePath)
                if (myfile.exists()) {
                    if (GeneralUtil.suppertFileType(GeneralUtil.getFileType(fileName!!))) {
                        videoPath = myfile.absolutePath
                        selfVM.selectVideoText.set("重新选择")
                        // A null duration counts as 0, so a video whose duration cannot be read
                        // still passes the limit below.
                        var video_duration = FFMPEGUtil.getVideoDuration(videoPath) ?: 0L
                        if (video_duration > 600000) {
                            ToastUtil.showToast("暂不支持10分钟以上视频")
                        } else {
                            // The editor is opened through the handler instead of directly, so it
                            // starts after this result callback returns.
                            handler?.sendEmptyMessage(24)
                        }
                    } else ToastUtil.showToast("格式暂不支持");
                } else {
                    ToastUtil.showToast("文件获取失败，请确保您给了文件权限")
                }
            }
        }
    }

    override fun onPermissionGranted() {
        GeneralUtil.openFileManager(activity, requestCode)
    }

    override fun onSingleClick(v: View) {
        if (v != null)
            when (v.id) {
                R.id.tv_copy_text -> {
                    // Copies the current resultHint text as it is.
                    ClipboardUtils.copyText(selfVM.resultHint.get())
                    ToastUtil.showToast("复制成功")
                }
                // Picking needs the app to be initialised; if it is not, this tap only starts
                // initApp and the user must tap again.
                R.id.tv_choose_video, R.id.view8 -> {
                    if (App.isAppInit)
                        requestStoragePermission(this);
                    else {
                        App.instance.initApp();
                    }
                }
            }
    }


}
