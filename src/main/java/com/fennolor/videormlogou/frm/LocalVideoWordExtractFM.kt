/*
 * Lets a logged-in user pick a local video, copies it into a cache file, runs audio text
 * recognition on it, and plays the video once a result arrives. The flow runs from onSingleClick
 * to the storage permission request. A grant reaches onPermissionGranted, which opens a file
 * manager. handleActivityResult then copies and checks the pick and posts message 24 to the
 * handler. handleMessage on 24 clears the old audio file and launches
 * AnalyzeLocalAudioContinuation on the IO dispatcher, and on 44 opens WordExtractResultAct with
 * audioPath. The view model's observable fields drive the UI: isRecognizing toggles the progress
 * dialog, and resultHint reveals and sizes the video view.
 */
package com.fennolor.videormlogou.frm

import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.PathUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.WordExtractResultAct
import com.fennolor.videormlogou.base.BaseFragment
import com.fennolor.videormlogou.base.BaseVMFragment
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.databinding.FmLocalVideoWordExtractBinding
import com.fennolor.videormlogou.dialog.LoadingProgressDialog
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.util.FileMD5Util
import com.fennolor.videormlogou.util.FileUtils
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.vm.LocalVideoWordExtractVM
import event.BindEvent
import app.download.AnalyzeLocalAudioContinuation
import toast.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import common.setClickListeners
import util.RecyclerViewUtils

class LocalVideoWordExtractFM : BaseVMFragment<FmLocalVideoWordExtractBinding, LocalVideoWordExtractVM>() {

    lateinit var progressDialog: LoadingProgressDialog
    /**
     * Matched in handleActivityResult to recognise the file picker's result.
     */
    val openFileRequestCode = 103 // 选择视频code
    /**
     * Absolute path of the cached copy of the chosen video; it stays empty until a file of a
     * supported type has been picked.
     */
    var videoPath: String = ""
    /**
     * Fixed cache location for the extracted audio, assigned on message 24 and passed to the
     * result screen on message 44; it is empty before the first recognition.
     */
    var audioPath: String = ""
    override fun getLayoutId(): Int {
        return R.layout.fm_local_video_word_extract
    }


    override fun onEventMessage(event: BindEvent) {

    }

    override fun initData() {
        setClickListeners(this, selfVB.view8, selfVB.tvChooseVideo, selfVB.tvCopyText)

        // A change in progress only re-applies the theme colour to the title. The value itself is
        // not shown here, and the !! throws a NullPointerException if themeColor yields null.
        selfVM.progress.observe {
            selfVB.tvTitle.setTextColor(ToastUtil.themeColor(this)!!)
        }

        selfVM.resultHint.observe {
            selfVB.emptyView.visibility = View.GONE
            selfVB.egVideoView.visibility = View.VISIBLE

            // 获得视频宽高
            val videoWHInfo = FileMD5Util.getVideoWHInfo(videoPath)
            // The height comes back as a string and is converted here; a result of -1 is treated
            // as no height, so the view keeps its layout height.
            val videoHeight = GeneralUtil.str2Int(videoWHInfo["videostream_codecpar_height"])
            if (videoHeight != -1) {
                // The stream height is scaled by 1.09 and truncated, e.g. 720 gives 784.8, which
                // becomes 784.
                selfVB.egVideoView.layoutParams.height = (videoHeight * 1.09).toInt()
            }


            // videoPath is set in handleActivityResult before message 24 starts recognition.
            selfVB.egVideoView.playVideo(videoPath)
        }

        selfVM.isRecognizing.observe {
            // progressDialog must already be built by initView, since this observer
            // touches it.
            if (it) progressDialog.showParsing() else progressDialog.dismiss()
        }
    }

    override fun initView() {
        // Registering first means the video view receives this fragment's lifecycle callbacks from
        // the start.
        addLifecycleObserver()
        progressDialog = LoadingProgressDialog(baseActivity as Context)
    }

    private fun addLifecycleObserver() {
        lifecycle.addObserver(selfVB.egVideoView)
    }


    override fun onSingleClick(view: View) {
        when (view?.id) {
            R.id.view8, R.id.tv_choose_video -> {
                // Users who are not logged in go to login instead. Logged-in users go through the
                // storage permission request, and a grant leads to onPermissionGranted.
                if (App.isLoggedIn) {
                    BaseFragment.requestStoragePermission(this)
                } else {
                    App.instance.gotoLogin()
                }
            }
            R.id.tv_copy_text -> {//复制
                // Copies whatever resultHint currently holds; the success toast is shown whatever
                // the content.
                ClipboardUtils.copyText(selfVM.resultHint.get())
                ToastUtil.showToast("复制成功")
            }
        }
    }

    /**
     * 选择视频
     */
    override fun onPermissionGranted() {
        // The picker's result comes back through handleActivityResult under openFileRequestCode.
        GeneralUtil.openFileManager(baseActivity, openFileRequestCode)
    }


    companion object {
        @JvmStatic
        val DEFAULT_CODE = 0
    }

    override fun bindViewModel(binding: FmLocalVideoWordExtractBinding, model: LocalVideoWordExtractVM) {
        binding.setVm(model)
    }

    override fun handleMessage(message: Message) {
        when (message?.what) {
            44 -> {
                startActivity(
                    Intent(
                        baseActivity,
                        WordExtractResultAct::class.java
                    ).putExtra(
                        "AUDIO_PATH",
                        audioPath
                    )
                )
            }
            24 -> {
                selfVM.isRecognizing.set(true)


                // Every run reuses the same fixed path, so an earlier audio file is deleted before
                // recognition writes a new one.
                audioPath = PathUtils.getExternalAppCachePath() + "/audioOfExtractWord"
                val file = File(audioPath)
                if(file.exists()){
                    file.delete()
                }
                // Recognition runs off the main thread in lifecycleScope, so it is cancelled when
                // the fragment's lifecycle is destroyed.
                lifecycleScope.launch(Dispatchers.IO) { AnalyzeLocalAudioContinuation(this@LocalVideoWordExtractFM).invoke() }
            }
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == openFileRequestCode) {
            // 打开共享文件的方式
            if (data != null) {
                if (data.data != null) {
                    // 获取文件名字
                    var fileName = FileUtils.getFilePath(baseActivity, data.data)
                    // When getFilePath returns null, the name is derived from the real path of the
                    // same URI instead.
                    if (fileName == null) fileName = GeneralUtil.getFileName(
                        FileUtils.getRealPath(
                            baseActivity,
                            data.data
                        )
                    )
                    // The picked content is copied into a cache file named after fileName. A
                    // failing openInputStream becomes null through runCatching instead of
                    // throwing.
                    val tempVideoPath =
                        GeneralUtil.getTempleFileCacheDirPath(fileName)

                    // 将选择的文件写入缓存目录
                    val writeFileFromIS: Boolean =
                        FileIOUtils.writeFileFromIS(
                            tempVideoPath,
                            runCatching { baseActivity?.contentResolver?.openInputStream(data.data!!) }.getOrNull()
                        )
                    RecyclerViewUtils.log("写入文件测试2$writeFileFromIS")

                    // 文件检测
                    if (ToastUtil.isValid(tempVideoPath) && ToastUtil.isValid(fileName)) {
                        // 确认文件确实能从手机拿到
                        val file = File(tempVideoPath)
                        if (file.exists()) {
                            // 检查格式是否支持
                            // 获取文件类型
                            val fileType = GeneralUtil.getFileType(fileName)
                            // The type is judged from fileName. An unsupported type only shows a
                            // toast and leaves videoPath and the view model unchanged.
                            if (GeneralUtil.suppertFileType(fileType)) {// 格式支持,保存路径
                                videoPath = file.absolutePath
                                selfVM.selectVideoText.set("重新选择")
                                // Message 24 is sent only when the copy exists and its type is
                                // supported; it starts recognition through handleMessage.
                                handler?.sendEmptyMessage(24)
                                selfVM.isRecognizing.set(true)
                            } else {//格式不支持
                                ToastUtil.showToast("格式暂不支持")
                            }
                        } else {//无法读取文件权限问题
                            ToastUtil.showToast("文件获取失败，请确保您给了文件权限")
                        }
                    }
                }
            }
        }
    }

}
