/*
 * Shows text extracted from an audio file whose path arrives in the intent's AUDIO_PATH extra. For
 * VIP users it starts the upload when configured, and onResume retries it while the result text is
 * still empty. The copy, export and re-check actions work only for VIP users; everyone else is
 * sent to VipAct. The view model's enabled flag controls whether the VIP tip is shown.
 */
package com.fennolor.videormlogou.act

import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ClipboardUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.databinding.ActWordExtractResultBinding
import com.fennolor.videormlogou.dialog.ExportFileDialog
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.vm.WordResultVM
import event.BindEvent
import toast.ToastUtil
import common.setClickListeners

class WordExtractResultAct : BaseVMActivity<ActWordExtractResultBinding, WordResultVM>() {
    /**
     * This is set only in initDialog, which initView calls. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var exportDialog: ExportFileDialog

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any open export dialog so its window is not leaked once the activity is
        // destroyed.
        exportDialog.dismiss()
    }

    override fun onResume() {
        super.onResume()
        if (App.isVip) {
            // The upload is retried on every resume until resultText holds text. After that,
            // returning to the screen does not upload again.
            if (TextUtils.isEmpty((selfVM as WordResultVM).resultText.get())) {
                (selfVM as WordResultVM).uploadAudio()
            }
        }
    }

    override fun bindViewModel(dataBinding: ActWordExtractResultBinding, viewModel: WordResultVM) {
        dataBinding.setVm(viewModel)
    }

    /**
     * Each action requires App.isVip. Without it, the click opens VipAct instead of acting.
     */
    override fun singeClick(view: View?) {
        when (view?.id) {
            R.id.tvCheckResult -> {
                if (App.isVip) {
                    (selfVM as WordResultVM).uploadAudio()
                } else {
                    openActivity(VipAct::class.java)
                }
            }
            R.id.tvCopyText -> {
                if (App.isVip) {
                    // Copies whatever resultText holds when clicked, and the success toast follows
                    // without checking the result.
                    ClipboardUtils.copyText((selfVM as WordResultVM).resultText.get())
                    ToastUtil.showToast("复制成功")
                } else {
                    openActivity(VipAct::class.java)
                }
            }
            R.id.tvExportTx -> {
                if (App.isVip) {
                    // The content is refreshed from resultText on each click, so the dialog
                    // exports the latest result.
                    exportDialog.content = (selfVM as WordResultVM).resultText.get()
                    exportDialog.show()
                } else {
                    openActivity(VipAct::class.java)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_word_extract_result
    }

    override fun onEventMessage(event: BindEvent) {
    }

    private fun initDialog() {
        exportDialog = ExportFileDialog(this)
        (selfVB as ActWordExtractResultBinding).tvResult.movementMethod =
            ScrollingMovementMethod.getInstance()
        // For VIP users the tip starts hidden, but the enabled observer set in initView can still
        // show it again.
        if (App.isVip) {
            (selfVB as ActWordExtractResultBinding).layoutVipTip.visibility = View.GONE
        }
    }

    override fun initSelfConfig() {
        titleBar.titleText = "文字提取"
        setStatusBar(R.color.white, true)
        (selfVM as WordResultVM).filePath = intent.getStringExtra("AUDIO_PATH")
        // filePath is null when the intent has no AUDIO_PATH extra, and the upload still starts
        // for VIP users.
        if (App.isVip) {
            (selfVM as WordResultVM).uploadAudio()
        }
    }

    override fun initView() {
        initDialog()
        // Registers the copy, export and re-check views with this activity as their click
        // listener.
        setClickListeners(
            this,
            (selfVB as ActWordExtractResultBinding).tvCopyText,
            (selfVB as ActWordExtractResultBinding).tvExportTx,
            (selfVB as ActWordExtractResultBinding).tvCheckResult
        )

        ((selfVM as WordResultVM).enabled).observe {
            // True shows both the tip layout and its text view; false hides both.
            if (it) {
                (selfVB as ActWordExtractResultBinding).layoutVipTip.visibility = View.VISIBLE
                (selfVB as ActWordExtractResultBinding).tvVipTip.visibility = View.VISIBLE
            } else {
                (selfVB as ActWordExtractResultBinding).layoutVipTip.visibility = View.GONE
                (selfVB as ActWordExtractResultBinding).tvVipTip.visibility = View.GONE
            }
        }
    }

    override fun normalClick(view: View?) {
    }
}
