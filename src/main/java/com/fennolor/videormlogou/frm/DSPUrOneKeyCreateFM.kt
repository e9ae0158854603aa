/*
 * Takes a pasted video link, downloads the video and opens it in EditVideoAct. When the user is
 * logged in, tapping tvGetVideoUrl asks for storage permission, and the grant calls
 * selfVM.startExtract. A valid downloadUrl from the VM then turns loading on and starts downLoad
 * on an IO coroutine. Handler message 13 bumps retryCount, whose observer probes the duration and
 * either refuses long videos or opens the editor, then turns loading off. On resume, while the
 * paste dialog holds no link, the clipboard is checked a second later and any http(s) link is
 * offered in ShearPlateDialog, whose text fills inputUrl.
 */
package com.fennolor.videormlogou.frm

import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.EditVideoAct
import com.fennolor.videormlogou.act.HowGetUrlAct
import com.fennolor.videormlogou.act.VipAct
import com.fennolor.videormlogou.base.BaseVMFragment
import com.fennolor.videormlogou.databinding.FmDspUrlOneKeyCreateBinding
import com.fennolor.videormlogou.dialog.LoadingProgressDialog
import com.fennolor.videormlogou.dialog.ShearPlateDialog
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.util.FFMPEGUtil
import com.fennolor.videormlogou.vm.DSPUrlWordExtractVM
import toast.ToastUtil
import common.setClickListeners
import event.BindEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.download.downLoad

class DSPUrOneKeyCreateFM : BaseVMFragment<FmDspUrlOneKeyCreateBinding, DSPUrlWordExtractVM>() {

    companion object {
        const val EMPTY_FLAG = 0
    }

    private lateinit var sharePlateDialog: ShearPlateDialog
    lateinit var progressDialog: LoadingProgressDialog
    /**
     * Set to the download URL on the IO thread; the duration probe reads it and it is passed to
     * EditVideoAct.
     */
    var videoUrl: String? = null
    /**
     * Kept so that onDestroy can cancel a download that is still running.
     */
    private var extractJob: Job? = null
    override fun getLayoutId(): Int {
        return R.layout.fm_dsp_url_one_key_create
    }

    override fun initView() {
        progressDialog = LoadingProgressDialog(activity as Context)
        sharePlateDialog = ShearPlateDialog(activity as Context)
        // The dialog watches this fragment's lifecycle.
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
        selfVM.downloadUrl.observe {
            // Loading turned on here is turned off in this file only by the retryCount observer,
            // after the duration check.
            if (ToastUtil.isValid(it)) {
                selfVM.isLoading.set(true)
                extractJob = lifecycleScope.launch(Dispatchers.IO) {
                    videoUrl = it
                    // The link's video is downloaded to the cache; the editor works on that file.
                    downLoad(it)
                }
            } else {
                ToastUtil.showToast("视频分析失败")
            }
        }
        // The new count itself is not used; each change only reapplies the theme colour.
        selfVM.wordCount.observe {
            // !! throws if themeColor returns null.
            selfVB.tvWordCount.setTextColor(ToastUtil.themeColor(this)!!)
        }
        selfVM.isLoading.observe { auto ->
            if (auto) {
                progressDialog.showParsing()
            } else {
                progressDialog.dismiss()
            }
        }
        // A false value does nothing; only true opens VipAct.
        selfVM.isExtracting.observe { auto ->
            if (auto) {
                openActivity(VipAct::class.java)
            }
        }
        sharePlateDialog.listener = object : ShearPlateDialog.OnTextListener { override fun onText(pastInfo: String) {
            selfVM.inputUrl.set(pastInfo)
        } }
        selfVM.retryCount.observe {
            // The duration is probed off the main thread, as the video may be remote.
            lifecycleScope.launch(Dispatchers.IO) {
                // A null duration becomes 0, which passes the limit check, and a null videoUrl is
                // probed as an empty string.
                var videoDuration = FFMPEGUtil.getVideoDuration(videoUrl.orEmpty()) ?: 0L
                withContext(Dispatchers.Main) {
                    // 1000 * 60 * 10 = 600,000, which matches the toast's ten minutes when the
                    // duration is in milliseconds.
                    if (videoDuration > 1000 * 60 * 10) {
                        ToastUtil.showToast("暂不支持10分钟以上视频")
                    } else {
                        startActivity(
                            Intent(activity, EditVideoAct::class.java)
                                .putExtra("VIDEO_PLAY_URL", videoUrl)
                                .putExtra("START_ETVIDEO_TYPE", 6)
                        )
                    }
                    // Runs in both branches, so the progress dialog closes whether or not the
                    // editor opens.
                    selfVM.isLoading.set(false)
                }
            }
        }
    }

    override fun initListener() {

    }


    /**
     * Reached through requestStoragePermission, which the tvGetVideoUrl tap calls for a logged-in
     * user.
     */
    override fun onPermissionGranted() {
        selfVM.startExtract()
    }


    override fun bindViewModel(binding: FmDspUrlOneKeyCreateBinding, viewModel: DSPUrlWordExtractVM) {
        binding.setVm(viewModel)
    }


    override fun onSingleClick(view: View) {
        when (view?.id) {
            R.id.tvClearPast -> {
                selfVB.etUrl.setText("")
            }
            R.id.viewGetUrlClick -> {
                openActivity(HowGetUrlAct::class.java)
            }
            // Without login the user is sent to log in instead; the keyboard is hidden in both
            // cases.
            R.id.tvGetVideoUrl -> {
                if (App.isLoggedIn) {
                    requestStoragePermission(this)
                } else {
                    App.instance.gotoLogin()
                }
                KeyboardUtils.hideSoftInput(activity)
            }
            R.id.tvGetExtractWord -> {
                ClipboardUtils.copyText(selfVM.resultText.get())
                ToastUtil.showToast("复制成功")
            }
        }
    }

    override fun onEventMessage(event: BindEvent) {

    }

    override fun handleMessage(msg: Message) {
        if (msg?.what == 13) {
            // ObservableField notifies only when the value changes, so adding one (for example 0
            // to 1) fires the observer every time; a null count stays null and the observer
            // ignores it.
            selfVM.retryCount.set(selfVM.retryCount.get()?.plus(1))
        }else if (msg?.what== 4116){
            val text= ClipboardUtils.getText()
            // Only http/https links are matched; the dialog gets the full clipboard text plus the
            // first link.
            val matches = RegexUtils.getMatches("(http|https)://[A-Za-z0-9_\\-\\+.:?&@=/%#,;]*", text)
            // Nothing is shown when the clipboard holds no http/https link.
            if(matches.isNotEmpty()){
                sharePlateDialog.setText2(text.toString())
                sharePlateDialog.setCopyText(matches[0])
                sharePlateDialog.show() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        extractJob?.cancel()
        // Removes pending messages 13 and 4116 so that they cannot run after the fragment is
        // destroyed.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Once the dialog holds a copied link, resuming no longer schedules the clipboard check,
        // which runs 1000 ms later.
        if(sharePlateDialog.copyText.isEmpty()){
            handler?.sendEmptyMessageDelayed(4116,1000)
        }
    }
}
