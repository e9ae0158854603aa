/*
 * Checks a locally chosen video for sensitive words. A click passes the login and VIP gate, then
 * storage permission opens the file manager. handleActivityResult copies the picked file into a
 * cache path, checks its type, stores videoPath and sends message 16. Message 16 clears the old
 * audio and starts extraction, and message 56 uploads the audio to video2str. The hitCount
 * observer then plays the video, and errorCount fills in the tip text.
 */
package com.fennolor.videormlogou.frm

import android.content.Context
import android.content.Intent
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.PathUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.VipAct
import com.fennolor.videormlogou.base.BaseFragment
import com.fennolor.videormlogou.base.BaseVMFragment
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.databinding.FmMingWordVideoBinding
import com.fennolor.videormlogou.dialog.LoadingProgressDialog
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.ext.request
import com.fennolor.videormlogou.util.FileMD5Util
import com.fennolor.videormlogou.util.FileUtils
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.vm.MganWordVideoVM
import event.BindEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.download.MinGVideoAudioAnalyCoroutine
import app.vm.callback.MganWordVideoErrorCallback
import app.vm.callback.MganWordVideoSpeechCallback
import app.vm.callback.video2str
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import toast.ToastUtil
import java.io.File
import common.setClickListeners
import util.RecyclerViewUtils

/**
 * MinG 上传视频 标准上传
 */
class MinGVideoFM : BaseVMFragment<FmMingWordVideoBinding, MganWordVideoVM>() {
    /**
     * Message 16 writes this and message 56 reads it. Message 56 stops with a toast if it is still
     * empty.
     */
    var audioPath = ""
    /**
     * Set only after a supported file has been copied. The hitCount observer uses it for the frame
     * size and for playback.
     */
    var videoPath = ""
    /**
     * 0X69 is 105. handleActivityResult acts only on results with this code.
     */
    val openFileRequestCode = 0X69  //打开文件管理器
    lateinit var progressDialog: LoadingProgressDialog
    override fun getLayoutId() = R.layout.fm_ming_word_video

    override fun initView() {
        // 生命周期
        lifecycle.addObserver(selfVB.egVideoView)
    }

    override fun initListener() {
        setClickListeners(
            this,
            selfVB.tvChooseVideo,
            selfVB.view8
        )
    }

    override fun initData() {
        // Built here, before the isProcessing observer below and handleMessage use it.
        progressDialog = LoadingProgressDialog(baseActivity as Context)
        selfVM.hitCount.observe {
            selfVM.isProcessing.set(false)
            selfVB.tvResultTitle.setTextColor(
                ToastUtil.themeColor(this)!!
            )
            selfVB.egVideoView.setVisibility(View.VISIBLE)
            selfVB.layoutEmpty.setVisibility(View.GONE)
            // Example: a stream height of 720 gives a view height of (720 × 1.09).toInt() = 784. A
            // value of -1 from str2Int leaves the layout height unchanged.
            val whInfo = FileMD5Util.getVideoWHInfo(this.videoPath)
            val video_h = GeneralUtil.str2Int(whInfo["videostream_codecpar_height"])
            if (video_h != -1) {
                selfVB.egVideoView.getLayoutParams().height =
                    (video_h * 1.09).toInt()
            }
            selfVB.egVideoView.playVideo(videoPath)
        }

        selfVM.isProcessing.observe {
            if (it) {
                progressDialog.showParsing()
            } else {
                progressDialog.dismiss()
            }
        }

        // Zero gives the none-found text, and any other count is shown in red. hasVideo is set in
        // both cases.
        selfVM.errorCount.observe { errorCount ->
            if (errorCount == 0) {
                selfVM.sensitiveTip.set(
                    Html.fromHtml("该视频存暂未发现敏感词")
                )
            } else {
                selfVM.sensitiveTip.set(
                    Html.fromHtml(
                        "该视频存在 <font color='red'>$errorCount</font> 个敏感词"
                    )
                )
            }
            selfVM.hasVideo.set(true)
        }
    }

    override fun handleMessage(msg: Message) {
        when (msg?.what) {
            // 提取音频
            16 -> {
                // Deleting the previous audio file means the coroutine starts from an empty path
                // each time.
                selfVM.isProcessing.set(true)

                audioPath = PathUtils.getExternalAppCachePath() + "/audioOfmgan"
                val file = File(audioPath)
                if (file.exists()) {
                    //删除原有音频
                    file.delete()
                }
                lifecycleScope.launch(Dispatchers.IO) {
                    MinGVideoAudioAnalyCoroutine(
                        this@MinGVideoFM
                    )
                }
            }
            // 上传音频识别文字
            56 -> {
                selfVM.isProcessing.set(true)
                progressDialog.updateProgress(-1, "正在提取文字")
                // Without audio the flow ends here: processing is cleared so the dialog closes and
                // no request is sent.
                if (TextUtils.isEmpty(audioPath)) {
                    ToastUtil.showToast("未识别到音频信息")
                    selfVM.isProcessing.set(false)
                    return
                }
                val file = File(audioPath)
                // The media type is "audio/" plus the file's type, sent in form field "audio".
                // Failures go to MganWordVideoErrorCallback.
                val body = file.asRequestBody(
                    ("audio/" + GeneralUtil.getFileType(audioPath)).toMediaType()
                )
                selfVM.request(
                    { video2str(
                        MultipartBody.Part.createFormData(
                            "audio",
                            GeneralUtil.getFileName(audioPath),
                            body
                        )
                    ) },
                    MganWordVideoSpeechCallback(
                        selfVM
                    ),
                    MganWordVideoErrorCallback(
                        selfVM
                    )
                )
            }
        }
    }

    override fun onEventMessage(event: BindEvent) {

    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == openFileRequestCode) {
            if (data != null && data.getData() != null) {
                // The file name comes from getFilePath, or from the real path's name when that is
                // null. It picks the cache path, and runCatching turns a failed stream open into
                // null.
                var fileName = FileUtils.getFilePath(baseActivity, data.getData())
                if (fileName == null) {
                    fileName = GeneralUtil.getFileName(
                        FileUtils.getRealPath(
                            baseActivity, data.getData()
                        )
                    )
                }
                val templeFileCacheDirPath = GeneralUtil.getTempleFileCacheDirPath(fileName)
                val b_res: Boolean = FileIOUtils.writeFileFromIS(
                    templeFileCacheDirPath,
                    runCatching { baseActivity?.getContentResolver()?.openInputStream(data.getData()!!) }.getOrNull()
                )
                RecyclerViewUtils.log("写入文件测试2$b_res")

                // Going on needs a valid path and name, an existing copy and a supported type. A
                // missing copy gives the permission toast.
                if (ToastUtil.isValid(templeFileCacheDirPath) && ToastUtil.isValid(fileName)) {
                    val file = File(templeFileCacheDirPath)
                    if (file.exists()) {
                        if (GeneralUtil.suppertFileType(GeneralUtil.getFileType(fileName))) {
                            // videoPath is set before message 16 is sent, so later playback uses
                            // this file.
                            videoPath = file.absolutePath
                            selfVM.selectVideoLabel.set("重新选择")
                            handler?.sendEmptyMessage(16)
                            selfVM.isProcessing.set(true)
                        } else {
                            ToastUtil.showToast("格式暂不支持")
                        }
                    } else {
                        ToastUtil.showToast("文件获取失败，请确保您给了文件权限")
                    }
                }
            }
        }
    }

    override fun onPermissionGranted() {
        // The pick result comes back through handleActivityResult with openFileRequestCode.
        GeneralUtil.openFileManager(baseActivity, openFileRequestCode)
    }


    override fun onSingleClick(v: View) {
        when (v?.id) {
            R.id.tvChooseVideo, R.id.view8 -> {
                // Three cases: a logged-out user goes to login, and a VIP user always gets
                // the permission request. Anyone else gets it only while freeTimes[4] is above
                // zero, otherwise VipAct opens.
                if (App.isLoggedIn) {
                    if (App.isVip) {
                        BaseFragment.requestStoragePermission(this)

                    } else {
                        if (App.freeTimes[4] > 0) {
                            BaseFragment.requestStoragePermission(this)
                        } else {
                            openActivity(VipAct::class.java)
                        }
                    }
                } else {
                    App.instance.gotoLogin()
                }
            }
        }
    }

    override fun bindViewModel(binding: FmMingWordVideoBinding, viewModel: MganWordVideoVM) {
        // Binds the VM so the layout can read selectVideoLabel, sensitiveTip and hasVideo.
        binding.setVm(viewModel)
    }

}
