/*
 * Fragment screen that takes a video link, downloads it for word extraction and then analyses
 * audio saved at a fixed cache path, with the same clipboard-link prompt as DSPUrlVideo2AudioFM. A
 * valid downloadUrl starts DownloadWordExtractContinuation on an IO coroutine. Message 13 clears
 * the cached audio file and starts AnalyzeAudioTypeContinuation. Message 33 adds one to
 * retryCount, whose observer opens WordExtractResultAct with audioPath. onResume schedules message
 * 4116 to offer the first clipboard URL through ShearPlateDialog, whose listener fills inputUrl;
 * initView must run before initData, which touches both lateinit dialogs.
 */
package com.fennolor.videormlogou.frm

import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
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
import com.fennolor.videormlogou.databinding.FmDspUrlWordExtract2Binding
import com.fennolor.videormlogou.dialog.LoadingProgressDialog
import com.fennolor.videormlogou.dialog.ShearPlateDialog
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.vm.DSPUrlWordExtractVM
import app.download.AnalyzeAudioTypeContinuation
import app.download.DownloadWordExtractContinuation
import event.BindEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import toast.ToastUtil
import java.io.File
import common.setClickListeners

class DSPUrlWordExtractFM2 : BaseVMFragment<FmDspUrlWordExtract2Binding, DSPUrlWordExtractVM>() {

    var extractUrl: String? = null
    var parseJob: Job? = null
    /**
     * Set only by message 13 and sent as the AUDIO_PATH extra; it stays null until message 13 has
     * been handled.
     */
    var audioPath: String? = null
    lateinit var progressDialog: LoadingProgressDialog
    lateinit var sharePlateDialog: ShearPlateDialog

    companion object {
        const val REQUEST_ID = 0
    }

    override fun handleMessage(msg: Message) {
        when (msg?.what) {
            13 -> {
                // Message 13 always uses the same file name under the external app cache directory
                // and deletes any file already there, so a file from an earlier run is gone before
                // the analysis coroutine starts.
                audioPath = "${PathUtils.getExternalAppCachePath()}/audioOfExtractWord"
                val file = File(audioPath!!)
                if (file.exists()) {
                    file.delete()
                }
                // This coroutine is not stored in parseJob; only lifecycleScope bounds its
                // lifetime.
                lifecycleScope.launch(Dispatchers.IO) { AnalyzeAudioTypeContinuation(this@DSPUrlWordExtractFM2).invoke() }
            }

            33 -> {
                val vm = selfVM
                // Changing retryCount is what opens WordExtractResultAct; if retryCount is null,
                // the plus(1) call is skipped and it stays null.
                vm.retryCount.set(vm.retryCount.get()?.plus(1))
            }

            4116 -> {
                val txt = ClipboardUtils.getText()
                // Same pattern as the other link screen: http or https followed by URL characters,
                // ending at the first space or character outside the class.
                val regex = "(http|https)://[A-Za-z0-9_\\-\\+.:?&@=/%#,;]*"
                val urls = RegexUtils.getMatches(regex, txt)
                // With no URL in the clipboard nothing is shown; otherwise the dialog shows the
                // full text and offers only the first match.
                if (urls.isNotEmpty()) {
                    sharePlateDialog.apply {
                        setText2(txt.toString())
                        setCopyText(urls[0])
                        show()
                    }
                }
            }
        }
    }

    override fun bindViewModel(binding: FmDspUrlWordExtract2Binding, vm: DSPUrlWordExtractVM) {
        binding.vm = vm

    }

    override fun getLayoutId(): Int {
        return R.layout.fm_dsp_url_word_extract2
    }

    /**
     * 初始化弹框
     */
    override fun initView() {
        // progressDialog is created here. The isLoading
        // observer needs it to be initialised.
        progressDialog = LoadingProgressDialog(baseActivity as Context)
        sharePlateDialog = ShearPlateDialog(baseActivity as Context)
        lifecycle.addObserver(sharePlateDialog)
    }

    override fun initData() {
        val binding = selfVB
        setClickListeners(
            this, selfVB.viewGetUrlClick,
            selfVB.tvClearPast,
            selfVB.tvGetVideoUrl,
            selfVB.tvGetExtractWord
        )

        val vm = selfVM

        // A URL accepted by ToastUtil.isValid turns on isLoading and runs the download
        // continuation on Dispatchers.IO, kept in parseJob; any other value only shows a failure
        // toast.
        vm.downloadUrl.observe {
            if (ToastUtil.isValid(it)) {
                vm.isLoading.set(true)
                parseJob = lifecycleScope.launch(Dispatchers.IO) {
                    DownloadWordExtractContinuation(this@DSPUrlWordExtractFM2, it).invoke()
                }
            } else {
                ToastUtil.showToast("视频分析失败")
            }
        }

        vm.wordCount.observe {
            selfVB.tvWordCount.setTextColor(ToastUtil.themeColor(this)!!)
        }

        // While isLoading is true the dialog is opened with showParsing, and false dismisses it.
        vm.isLoading.observe {
            if (it) {
                progressDialog.showParsing()
            } else {
                progressDialog.dismiss()
            }
        }

        vm.isExtracting.observe {
            if (it) {
                openActivity(VipAct::class.java)
            }
        }
        sharePlateDialog.listener = object : ShearPlateDialog.OnTextListener {
            override fun onText(pastInfo: String) {
                vm.inputUrl.set(pastInfo)
            }
        }

        // audioPath may still be null here if message 33 arrives before message 13 has been
        // handled.
        vm.retryCount.observe {
            startActivity(
                Intent(baseActivity, WordExtractResultAct::class.java).putExtra(
                    "AUDIO_PATH", audioPath
                )
            )
        }
        // Extraction starts once at setup and runs again from onPermissionGranted.
        loadData()
    }

    override fun onEventMessage(event: BindEvent) {}

    private fun loadData() {
        val vm = selfVM
        vm.startExtract()
    }

    /** 分析输入框中的链接 */
    override fun onPermissionGranted() = loadData()

    override fun onSingleClick(v: View) {
        when (v?.id) {
            R.id.tvGetVideoUrl -> {
                // Before App.isAppInit, a tap only calls initApp, and a second tap is needed to
                // reach the storage permission request.
                if (App.isAppInit) {
                    requestStoragePermission(this)
                } else {
                    App.instance.initApp()
                }
                KeyboardUtils.hideSoftInput(baseActivity)
            }

            R.id.viewGetUrlClick -> {
                openActivity(HowGetUrlAct::class.java)
            }

            R.id.tvClearPast -> {
                val binding = selfVB

                selfVB.etUrl.setText("")
            }

            R.id.tvGetExtractWord -> {
                ClipboardUtils.copyText(selfVM.resultText.get())
                ToastUtil.showToast("复制成功")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending message, including a delayed 4116, so none reaches
        // handleMessage after destruction.
        parseJob?.cancel(null)
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // The clipboard check is scheduled one second after each resume, but only while
        // sharePlateDialog.copyText is empty.
        if (sharePlateDialog.copyText.isEmpty()) {
            handler?.sendEmptyMessageDelayed(4116, 1000)
        }
    }
}
