/*
 * Takes a shared link pasted by the user, pulls out its first http or https URL and asks the view
 * model to analyze it. When the view model publishes a video location through videoUrl, the
 * fragment stores it and posts message 13 to its handler. The handler runs startVideoToAudio,
 * which copies the audio stream into the app cache with RxFFmpeg. When that finishes, the listener
 * posts MSG_ALREADY_CLICK_VIEW, which increments openResultCount, and that observer opens
 * WordExtractResultAct with audioPath. showLoading drives the progress dialog throughout, and each
 * resume may offer the clipboard link through the paste dialog.
 */
package com.fennolor.videormlogou.frm

import android.content.Context
import android.content.Intent
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.RegexUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.HowGetUrlAct
import com.fennolor.videormlogou.act.VipAct
import com.fennolor.videormlogou.act.WordExtractResultAct
import com.fennolor.videormlogou.base.BaseVMFragment
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.databinding.FmDspUrlWordExtractBinding
import com.fennolor.videormlogou.dialog.LoadingProgressDialog
import com.fennolor.videormlogou.dialog.OpenVipDialog
import com.fennolor.videormlogou.dialog.ShearPlateDialog
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.util.FileMD5Util
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.vm.DSPUrlWordExtractVM
import event.BindEvent
import common.setClickListeners
import io.microshow.rxffmpeg.RxFFmpegInvoke
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtil
import util.RecyclerViewUtils
import java.io.File

/**
 * 通过视频链接提取文案
 */
class DSPUrlWordExtractFM : BaseVMFragment<FmDspUrlWordExtractBinding, DSPUrlWordExtractVM>() {
    companion object {
        /**
         * The handler turns this message into an openResultCount increment; only the finished
         * FFmpeg run posts it.
         */
        const val MSG_ALREADY_CLICK_VIEW = 0x21
    }

    /**
     * Set by the videoUrl observer and cancelled in onDestroy.
     */
    private var job: Job? = null
    /**
     * Must be non-null before message 13 is handled, because startVideoToAudio dereferences it
     * with !!.
     */
    private var videoPath: String? = null
    /**
     * Set only in startVideoToAudio, so a repeated link reopens the result screen with the audio
     * from the previous run.
     */
    private var audioPath: String? = null
    private lateinit var progressDialog: LoadingProgressDialog
    private lateinit var needOpenVipDialog: OpenVipDialog
    private lateinit var sharePlateDialog: ShearPlateDialog



    override fun getLayoutId(): Int {
        return R.layout.fm_dsp_url_word_extract
    }


    /**
     * initData and onResume use these lateinit dialogs, so this must run before them.
     */
    override fun initView() {
        progressDialog = LoadingProgressDialog(baseActivity as Context)
        needOpenVipDialog = OpenVipDialog(baseActivity as Context)
        sharePlateDialog = ShearPlateDialog(baseActivity as Context)
        lifecycle.addObserver(sharePlateDialog)
    }

    override fun initData() {
        setClickListeners(
            this,
            selfVB.viewGetUrlClick,
            selfVB.tvClearPast,
            selfVB.tvGetVideoUrl,
            selfVB.tvGetExtractWord
        )
        with(selfVM) {
            videoUrl.observe { video ->
                if (ToastUtil.isValid(video)) {
                    showLoading.set(true)
                    // The IO coroutine only stores the path and posts the message, so the
                    // extraction itself starts from the handler.
                    job = GlobalScope.launch(Dispatchers.IO) {
                        // 记录视频地址后开始分离音频
                        videoPath = video
                        handler?.sendEmptyMessage(13)
                    }
                } else {
                    ToastUtil.showToast("视频分析失败")
                }
            }
            refreshColor.observe {
                selfVB.tvHighlight.setTextColor(ToastUtil.themeColor(this@DSPUrlWordExtractFM)!!)
            }

            showLoading.observe { show ->
                if (show) {
                    progressDialog.showDialog()
                } else {
                    progressDialog.dismiss()
                }
            }

            needOpenVip.observe {
                if (it) {
                    needOpenVipDialog.show()
                }
            }
            // Any change to the counter opens a new result screen; both a repeated link and a
            // finished extraction increment it.
            openResultCount.observe {
                startActivity(
                    Intent(
                        baseActivity,
                        WordExtractResultAct::class.java
                    ).putExtra("AUDIO_PATH", audioPath)
                )
            }
        }
        with(needOpenVipDialog) {
            onVipOpenListener = object : OpenVipDialog.OnVipOpenListener {
                override fun onVipOpen() {
                    openActivity(VipAct::class.java)
                }
            }
        }
        with(sharePlateDialog) {
            onPastInfoListener = object : ShearPlateDialog.OnPastInfoListener {
                override fun onPastInfo(pastInfo: String) {
                    // The pasted text becomes the input that onPermissionGranted reads on the next
                    // analysis.
                    selfVM.inputUrl.set(pastInfo)
                }
            }
        }
    }

    /** 分析输入框中的链接*/
    override fun onPermissionGranted() {
        // Runs after the storage permission requested by tvGetVideoUrl is granted. The regex match
        // stops at the first character outside its class, so a space or Chinese text after the URL
        // is cut off, and only the first match is used.
        if (ToastUtil.isValid(selfVM.inputUrl.get())) {
            val urlList =
                RegexUtils.getMatches("(http|https)://[A-Za-z0-9_\\-\\+.:?&@=/%#,;]*", selfVM.inputUrl.get())
            if (urlList == null || urlList.isEmpty()) {
                ToastUtil.showToastLong("未识别到视频地址，可手动修改仅保留网址部分")
            } else {
                val url = urlList[0]
                // If the link equals the last analyzed one, analysis is skipped and the counter is
                // bumped. If the count is null, plus(1) gives null and null is set.
                if (TextUtils.equals(selfVM.analyzedUrl.get(), url)) {
                    selfVM.openResultCount.set(selfVM.openResultCount.get()?.plus(1))
                } else {
                    selfVM.analyzeVideo(url)
                }
            }
        } else {
            ToastUtil.showToast("请粘贴链接到输入框")
        }
    }

    override fun onSingleClick(view: View) {
        when (view?.id) {
            R.id.tvClearPast -> {
                selfVB.etInput.setText("")
            }
            R.id.viewGetUrlClick -> {
                openActivity(HowGetUrlAct::class.java)
            }
            R.id.tvGetVideoUrl -> {
                // Before the app is initialized, a tap only starts initialization, and a second
                // tap is needed to analyze.
                if (App.isAppInit) {
                    requestStoragePermission(this)
                } else {
                    App.instance.initApp()
                }
                KeyboardUtils.hideSoftInput(baseActivity)
            }
            R.id.tvGetExtractWord -> {
                ClipboardUtils.copyText(selfVM.resultText.get())
                ToastUtil.showToast("复制成功")
            }
            else -> {}
        }
    }

    override fun bindViewModel(binding: FmDspUrlWordExtractBinding, model: DSPUrlWordExtractVM) {
        (binding as FmDspUrlWordExtractBinding).setVm(model as DSPUrlWordExtractVM)
    }

    override fun onResume() {
        super.onResume()
        // The check is scheduled only while the dialog has no urlText, so after a link has been
        // offered once, later resumes skip it.
        if (sharePlateDialog.urlText.isEmpty()) {
            handler?.sendEmptyMessageDelayed(
                4116,
                1000L
            )
        }
    }


    override fun onEventMessage(event: BindEvent) {

    }

    override fun handleMessage(msg: Message) {
        when (msg?.what) {
            MSG_ALREADY_CLICK_VIEW -> {
                selfVM.openResultCount.set(selfVM.openResultCount.get()?.plus(1))
            }
            13 -> startVideoToAudio()
            4116 -> {
                val currentUrl = ClipboardUtils.getText()
                // urlText gets the whole list's toString form, such as "[a, b]" for two matches,
                // not just the first URL.
                RegexUtils.getMatches("(http|https)://[A-Za-z0-9_\\-\\+.:?&@=/%#,;]*", currentUrl).also { urlList ->
                    if (urlList.isNotEmpty()) {
                        sharePlateDialog.clipboardText = currentUrl.toString()
                        sharePlateDialog.urlText = urlList.toString()
                        sharePlateDialog.show()
                    }
                }
            }
            else -> {}
        }
    }

    private fun startVideoToAudio() {
        // The codec name is used both for the support check and as the file extension, so "aac"
        // gives audioOfExtractWord.aac in the external cache.
        val name = FileMD5Util.getVideoInfo(videoPath!!)?.get("audiostream_avcodocname")
        if (GeneralUtil.isSupportAudio(name)) {
            /** 1.分离音频*/
            val fromId =
                PathUtils.getExternalAppCachePath() + "/audioOfExtractWord." + name
            audioPath = fromId
            val file = File(fromId)
            // Every extraction reuses one fixed file name, so the old output is removed first.
            if (file.exists()) {
                file.delete()
            }
            val inputPath = videoPath!!
            val outputPath = audioPath!!
            try {
                val ffmpegCommand =
                    "ffmpeg -i ${inputPath} -acodec copy -vn ${outputPath}"
                RecyclerViewUtils.log("ffmpeg==${ffmpegCommand}===执行的命令")
                RxFFmpegInvoke.getInstance()
                    .runCommandAsync(ffmpegCommand.split(" ").toTypedArray(), ffmpegListener)
            } catch (e: Exception) {
                // Only exceptions thrown while starting the command arrive here; later failures go
                // to ffmpegListener.onError.
                selfVM.showLoading.set(false)
                ToastUtil.showToast("分离音频失败")
            }
        } else {
            selfVM.showLoading.set(false)
            ToastUtil.showToast("该视频的音频格式暂不支持")
        }
    }

    /**
     * Results return through these callbacks, not through runCommandAsync itself.
     */
    private val ffmpegListener = object : RxFFmpegInvoke.IFFmpegListener {
        override fun onFinish() {
            selfVM.showLoading.set(false)
            // The result screen opens through the openResultCount observer, not directly from this
            // callback.
            handler?.sendEmptyMessage(MSG_ALREADY_CLICK_VIEW)
            RecyclerViewUtils.logWithTag("ffmpeg=onFinish", "video-rm-logo-util-project")
        }

        override fun onProgress(progress: Int, progressTime: Long) {
            // The dialog update is moved to the main dispatcher before progressDialog is touched.
            GlobalScope.launch {
                withContext(Dispatchers.Main) {
                    progressDialog.updateProgress(
                        progress,
                        "正在提取音频"
                    )
                }
            }
            RecyclerViewUtils.logWithTag("ffmpeg=onProgress=${progress}", "video-rm-logo-util-project")
        }

        override fun onCancel() {
            selfVM.showLoading.set(false)
            RecyclerViewUtils.logWithTag("ffmpeg=onCancel", "video-rm-logo-util-project")
        }

        override fun onError(errorMsg: String?) {
            // The raw FFmpeg message is shown first, then the fixed failure text.
            ToastUtil.showToast(errorMsg)
            selfVM.showLoading.set(false)
            RecyclerViewUtils.logWithTag("ffmpeg=onError=${errorMsg}", "video-rm-logo-util-project")
            ToastUtil.showToast("音频提取失败")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
        // Stops any running command and then calls onCancel directly so that the loading state is
        // cleared.
        RxFFmpegInvoke.getInstance().exit()
        ffmpegListener.onCancel()
    }
}
