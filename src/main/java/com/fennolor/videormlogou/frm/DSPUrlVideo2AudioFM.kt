/*
 * Fragment screen that takes a pasted video link, offers a link it finds on the clipboard, and
 * passes valid download URLs to downLoad on an IO coroutine. Clipboard checks go through the base
 * class's handler: onResume schedules message 4116, which reads the clipboard and opens
 * ShearPlateDialog. That dialog's listener writes the chosen text into the view model's inputUrl.
 * The fragment reacts to view-model fields through observe: downloadUrl starts the download,
 * isLoading shows or hides the progress dialog, isExtracting opens VipAct and retryCount opens
 * Video2AudioAct. initView must run before initData, because initData uses both lateinit dialogs.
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
import com.blankj.utilcode.util.RegexUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.HowGetUrlAct
import com.fennolor.videormlogou.act.Video2AudioAct
import com.fennolor.videormlogou.act.VipAct
import com.fennolor.videormlogou.base.BaseVMFragment
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.databinding.FmDspUrlWordExtractBinding
import com.fennolor.videormlogou.dialog.LoadingProgressDialog
import com.fennolor.videormlogou.dialog.ShearPlateDialog
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.vm.DSPUrlWordExtractVM
import app.download.downLoad
import event.BindEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import toast.ToastUtil
import common.setClickListeners

class DSPUrlVideo2AudioFM : BaseVMFragment<FmDspUrlWordExtractBinding, DSPUrlWordExtractVM>() {

    /**
     * Holds the download coroutine started by the downloadUrl observer, so that onDestroy can
     * cancel it.
     */
    var parseJob: Job? = null
    lateinit var progressDialog: LoadingProgressDialog
    lateinit var sharePlateDialog: ShearPlateDialog

    /**
     * Sent as the LIB_ITEM_ID extra whenever retryCount changes; nothing in this class assigns it
     * after initialisation.
     */
    var libItemId: String = ""

    companion object {
        const val REQUEST_ID = 0
    }

    override fun handleMessage(msg: Message) {
        when (msg?.what) {
            // Message 33 adds one to retryCount, which fires the retryCount observer and opens
            // Video2AudioAct; if retryCount is null, get()?.plus(1) leaves it null.
            33 -> {
                val vm = selfVM
                vm.retryCount.set(vm.retryCount.get()?.plus(1))
            }

            4116 -> {
                val txt = ClipboardUtils.getText()
                val regex = "(http|https)://[A-Za-z0-9_\\-\\+.:?&@=/%#,;]*"
                val urls = RegexUtils.getMatches(regex, txt)
                // Only the first match is used: the dialog gets the whole clipboard text plus
                // urls[0], and with no match no dialog appears.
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

    override fun bindViewModel(binding: FmDspUrlWordExtractBinding, viewModel: DSPUrlWordExtractVM) {
        binding.vm = viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fm_dsp_url_word_extract
    }

    /**
     * 初始化弹框
     */
    override fun initView() {
        initProgressDialog()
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
        // A URL that ToastUtil.isValid accepts turns on isLoading and runs downLoad on
        // Dispatchers.IO; any other value only shows a failure toast.
        vm.downloadUrl.observe {
            if (ToastUtil.isValid(it)) {
                vm.isLoading.set(true)
                parseJob = lifecycleScope.launch(Dispatchers.IO) {
                    downLoad(it)
                }
            } else {
                ToastUtil.showToast("视频分析失败")
            }
        }

        vm.wordCount.observe {
            selfVB.tvWordCount.setTextColor(ToastUtil.themeColor(this)!!)
        }

        vm.isExtracting.observe {
            if (it) {
                openActivity(VipAct::class.java)
            }
        }

        vm.isLoading.observe {
            if (it) {
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
        }

        // Text the user picks in the clipboard dialog becomes the view model's input URL.
        sharePlateDialog.listener = object : ShearPlateDialog.OnTextListener {
            override fun onText(pastInfo: String) {
                vm.inputUrl.set(pastInfo)
            }
        }

        vm.retryCount.observe {
            startActivity(
                Intent(baseActivity, Video2AudioAct::class.java).putExtra(
                    "LIB_ITEM_ID",
                    libItemId
                )
            )
        }
        // Extraction starts once here and again each time onPermissionGranted runs.
        loadData()
    }

    private fun initProgressDialog() {
        progressDialog = LoadingProgressDialog(baseActivity as Context)
    }

    private fun loadData() {
        val vm = selfVM
        vm.startExtract()
    }

    override fun onEventMessage(event: BindEvent) {}

    override fun onPermissionGranted() {
        loadData()
    }

    override fun onSingleClick(v: View) {
        when (v?.id) {
            R.id.tvGetVideoUrl -> {
                // Before App.isAppInit, a tap only calls initApp, so a second tap is needed to reach
                // the storage permission request. The keyboard is hidden in both cases.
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
        // A null token makes removeCallbacksAndMessages drop every pending message, so a delayed
        // 4116 or 33 cannot run after the fragment is destroyed.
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
