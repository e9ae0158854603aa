/*
 * Checks a pasted video link for sensitive words. A tvCheck click passes the login, VIP and
 * free-times gate, then asks for storage permission. onPermissionGranted then sends the URL in
 * urlInput to RmVideoUrlFetch. A valid urlPreview starts the download coroutine on the IO
 * dispatcher. Handler messages then run the audio steps: 45 clears the cached audio file and
 * starts extraction, and 56 uploads that file to voice2str. The isChecking flag opens and closes
 * the progress dialog, and urlCount sets the result tip and isDone.
 */
package com.fennolor.videormlogou.frm

import android.content.Context
import android.os.Message
import android.text.Html
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.RegexUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.VipAct
import com.fennolor.videormlogou.base.BaseFragment
import com.fennolor.videormlogou.base.BaseVMFragment
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.databinding.FmMingWordUrlBinding
import com.fennolor.videormlogou.dialog.LoadingProgressDialog
import com.fennolor.videormlogou.dialog.ShearPlateDialog
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.ext.request
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.vm.MganWordUrlVM
import event.BindEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.download.MinGUrlAudioAnalyCoroutine
import app.download.MinGUrlDownLoadCoroutine
import app.vm.callback.AppErrorToastHandler
import app.vm.callback.voice2str
import app.vm.callback.ClearLoadingOnError
import app.vm.callback.ProcessSentencesResult
import app.vm.callback.RmVideoUrlFetch
import app.vm.callback.RmVideoUrlResultHandler
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import toast.ToastUtil
import java.io.File
import common.setClickListeners

/**
 * MinG 链接
 */
class MinGUrlFM : BaseVMFragment<FmMingWordUrlBinding, MganWordUrlVM>() {
    /**
     * Message 45 sets this to a fixed cache file, and message 56 reads it to build the upload. It
     * stays empty until 45 has run.
     */
    var audioPath = ""
    var videoPath = ""
    /**
     * The onResume polling reads this dialog's copyText, so it must be built in initView before
     * the fragment resumes.
     */
    lateinit var sharePlateDialog: ShearPlateDialog
    /**
     * Holds only the download coroutine started by urlPreview. Each new preview replaces the
     * reference, and onDestroy cancels whichever job is held then.
     */
    var job: Job? = null
    lateinit var progressDialog: LoadingProgressDialog
    override fun getLayoutId() = R.layout.fm_ming_word_url

    override fun initView() {
        // Both dialogs are lateinit, and the observers, the paste listener and handleMessage all
        // use them, so they must exist before any of those run.
        progressDialog = LoadingProgressDialog(baseActivity as Context)
        sharePlateDialog = ShearPlateDialog(baseActivity as Context)
        lifecycle.addObserver(sharePlateDialog)
    }

    override fun initData() {

    }


    override fun initListener() {
        setClickListeners(
            this,
            selfVB.tvClearPast,
            selfVB.tvCheck
        )
        // Only a preview that passes ToastUtil.isValid starts work. Setting isChecking first shows
        // the parsing dialog before the IO coroutine gets the fragment and the preview.
        selfVM.urlPreview.observe {
            if (ToastUtil.isValid(it)) {
                selfVM.isChecking.set(true)
                job = lifecycleScope.launch(Dispatchers.IO) {
                    MinGUrlDownLoadCoroutine(
                        this@MinGUrlFM,
                        it
                    )
                }
            }
        }

        // This is the only place the progress dialog is shown or dismissed: true shows the parsing
        // state and false dismisses it.
        selfVM.isChecking.observe {
            if (it) {
                progressDialog.showParsing()
            } else {
                progressDialog.dismiss()
            }
        }

        selfVM.urlResult.observe {
        }

        // Clears the checking state and recolours the result title. The !! throws if themeColor
        // returns null.
        selfVM.urlErrorCount.observe {
            selfVM.isChecking.set(false)
            selfVB.tvResultTitle.setTextColor(
                ToastUtil.themeColor(this)!!
            )
        }

        // With errorCount 3, the tip reads "该视频存在 3 个敏感词" with the 3 in red. With 0 it shows the
        // none-found text. Either way isDone is then set.
        selfVM.urlCount.observe { errorCount ->
            if (errorCount != 0) {
                selfVM.urlTipHtml.set(
                    Html.fromHtml(
                        "该视频存在 <font color='red'>$errorCount</font> 个敏感词"
                    )
                )
            } else {
                selfVM.urlTipHtml.set(
                    Html.fromHtml("该视频存暂未发现敏感词")
                )
            }
            selfVM.isDone.set(true)
        }

        // Pasting from the dialog writes the text into urlInput, which is the value
        // onPermissionGranted reads.
        sharePlateDialog.listener = object : ShearPlateDialog.OnTextListener {
            override fun onText(pastInfo: String) {
                selfVM.urlInput.set(pastInfo)
            }
        }
    }

    override fun onPermissionGranted() {
        selfVM.run {
            if (ToastUtil.isValid(urlInput.get())) {
                var url = urlInput.get()
                // Guards against null after isValid, so the empty check below covers both cases.
                if (url == null) {
                    url = ""
                }
                if (url.isEmpty()) {
                    ToastUtil.showToastLong("未识别到视频地址，可手动修改仅保留网址部分")
                } else {
                    // The exact string already held in urlError is refused with a toast and sends
                    // no request.
                    if (url.equals(urlError.get())) {
                        ToastUtil.showToast("请勿提交重复链接")
                        return
                    }
                    request(
                        { RmVideoUrlFetch().fetch(url) },
                        RmVideoUrlResultHandler(this, url),
                        AppErrorToastHandler,
                        true
                    )
                }
            } else {
                ToastUtil.showToast("请粘贴链接到输入框")
            }
        }
    }

    override fun onEventMessage(event: BindEvent) {

    }


    override fun handleMessage(msg: Message) {
        // Only codes 56, 4116 and 45 are handled. Any other message is ignored.
        when (msg?.what) {
            // 上传音频识别文字
            56 -> {
                selfVM.isChecking.set(true)
                progressDialog.updateProgress(-1, "正在检测")
                // Example: if getFileType returns "mp3", the part is sent as audio/mp3 in form
                // field "audio". Errors go to ClearLoadingOnError.
                val file = File(audioPath)
                val body = file.asRequestBody(
                    ("audio/" + GeneralUtil.getFileType(audioPath)).toMediaType()
                )
                selfVM.request(
                    { voice2str(
                        MultipartBody.Part.createFormData(
                            "audio", GeneralUtil.getFileName(
                                audioPath
                            ), body
                        )
                    ) },
                    ProcessSentencesResult(selfVM),
                    ClearLoadingOnError(selfVM)
                )
            }
            // 检测剪贴板中的链接
            4116 -> {
                // Clipboard polling scheduled by onResume. The dialog appears only when the
                // clipboard holds at least one http or https link. It gets the full clipboard text
                // and the first link.
                val past = ClipboardUtils.getText()
                val pastInfo = RegexUtils.getMatches(
                    "(http|https)://[A-Za-z0-9_\\-\\+.:?&@=/%#,;]*",
                    past
                )
                if (!pastInfo.isEmpty()) {
                    sharePlateDialog.setText2(past.toString())
                    sharePlateDialog.setCopyText(pastInfo[0])
                    sharePlateDialog.show()
                }
            }
            // 提取音频
            45 -> {
                // Extraction always writes to the same cache path. Deleting the old file first
                // keeps a stale result from being read.
                audioPath = PathUtils.getExternalAppCachePath() + "/audioOfmgan"
                var file = File(audioPath)
                if (file.exists()) {
                    file.delete()
                }
                lifecycleScope.launch(Dispatchers.IO) {
                    MinGUrlAudioAnalyCoroutine(
                        this@MinGUrlFM
                    )
                }
            }
        }
    }

    override fun onSingleClick(v: View) {
        when (v?.id) {
            R.id.tvClearPast -> {
                // Clears only the edit text, not urlError, so the duplicate check still applies
                // afterwards.
                selfVB.etUrl.setText("")
            }
            R.id.tvCheck -> {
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

    companion object {
        const val DEFAULT_CODE = 0x0
    }

    override fun bindViewModel(binding: FmMingWordUrlBinding, viewModel: MganWordUrlVM) {
        // Binds the VM so layout expressions can read fields such as urlTipHtml and isChecking.
        binding.setVm(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels only the stored download job, and only after the base class has run its own
        // teardown.
        job?.cancel(null)
    }

    override fun onResume() {
        super.onResume()
        // The poll runs one second after each resume, but only while no link has been handed to
        // the dialog yet.
        if (sharePlateDialog.copyText.isEmpty()) {
            handler?.sendEmptyMessageDelayed(4116, 1000)
        }
    }


}
