/*
 * Shows one converted audio item and its text. On start it reads the LIB_ITEM_ID extra and looks
 * the item up through LibItemLookupCoroutine on the IO dispatcher; the view model's fields then
 * drive the screen. titleText fills both title views on the main thread, outputText hands an audio
 * path to audioView, and an errorMsg that ToastUtil accepts runs UpdateItemLibCoroutine on IO. The
 * audio view follows this activity's lifecycle and is paused in onPause. Copying or exporting
 * inputText needs App.isVip; other users are sent to VipAct.
 */
package com.fennolor.videormlogou.act

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ClipboardUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActAudio2wordBinding
import com.fennolor.videormlogou.dialog.ExportFileDialog
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.vm.Audio2WordActVM
import event.BindEvent
import app.ui.UpdateItemLibCoroutine
import app.vm.callback.LibItemLookupCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtil
import common.setClickListeners

class Audio2WordAct : BaseVMActivity<ActAudio2wordBinding, Audio2WordActVM>() {
    /**
     * Created in initData and dismissed in onDestroy. Its content is replaced with the current
     * inputText before each show.
     */
    private lateinit var exportDialog: ExportFileDialog

    override fun initSelfConfig() {
        setStatusBar(R.color.white, true)
    }

    override fun initView() {
        setClickListeners(
            this,
            selfVB.tvSave,
            selfVB.tvExport
        )
        selfVM.titleText.observe {
            // Launched in lifecycleScope on Dispatchers.Main, so the views are updated on the main
            // thread and the update is cancelled once the activity is destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                selfVB.titleTv.text = it
                selfVB.secondText.text = it
            }
        }
        selfVM.errorMsg.observe {
            // Messages that ToastUtil.isValid rejects are ignored and start no update.
            if (ToastUtil.isValid(it)) {
                // Set to the transcript's file once it is written: the item stores that path.
                lifecycleScope.launch(Dispatchers.IO) {
                    UpdateItemLibCoroutine(this@Audio2WordAct)
                }
            }
        }
        selfVM.outputText.observe {
            // Each new outputText value becomes the audio path the player view loads.
            selfVB.audioView.setAudioPath(it)
        }

        selfVM.apply {
            // A missing extra becomes an empty id. Only the first matching row is used, and no
            // match leaves the screen empty.
            val id = intent.getStringExtra("LIB_ITEM_ID")
            // The lookup runs in the view model's scope on IO, so it is tied to the view model and
            // not to this activity's lifecycleScope.
            viewModelScope.launch(Dispatchers.IO) {
                LibItemLookupCoroutine(id ?: "", this@apply).invoke()
            }
        }
    }

    override fun initData() {
        exportDialog = ExportFileDialog(this)
        // Registering audioView as an observer passes this activity's lifecycle callbacks on to
        // it.
        lifecycle.addObserver(selfVB.audioView)
    }

    override fun bindViewModel(binding: ActAudio2wordBinding, model: Audio2WordActVM) {
        binding.setViewModel(model)
    }

    override fun onEventMessage(event: BindEvent) {
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the activity leaves the foreground; nothing in this activity
        // restarts it.
        selfVB.audioView.aliPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        exportDialog.dismiss()
    }

    override fun singeClick(view: View?) {
        when (view?.id) {
            R.id.copyResultText -> {
                if (App.isVip) {
                    // inputText is converted with toString, so a null field would be copied as the
                    // text "null".
                    ClipboardUtils.copyText(selfVM.inputText.get().toString())
                    ToastUtil.showToast("复制成功")
                } else {
                    this.openActivity(VipAct::class.java)
                }
            }

            R.id.exportFileTv -> {
                if (App.isVip) {
                    // The dialog is given the text as it stands at the moment of the tap, not a
                    // live reference to the field.
                    exportDialog.content = selfVM.inputText.get()
                    exportDialog.show()
                } else {
                    this.openActivity(VipAct::class.java)
                }
            }
        }
    }

    override fun normalClick(view: View?) {

    }


    override fun getLayoutId() = R.layout.act_audio2word
}
