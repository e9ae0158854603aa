/*
 * Turns typed text into speech with the NativeNui TTS engine, plays the result in the embedded
 * player and offers an AIGC-tagged copy of the audio for saving. Setup copies the SDK assets and
 * fetches a token into selfVM.text, and the observer on that value runs initTts. The submit button
 * either starts a new synthesis or toggles playback, depending on the shared isPlayDataChanged
 * flag. The text watcher, voice selection and settings changes set that flag, and each startTts
 * clears it. TtsCallback streams audio chunks into mOutputStream, which must be opened before
 * startTts; on the end event it loads the finished file into the player and writes the tagged
 * copy.
 */
package com.fennolor.videormlogou.act

import android.content.Intent
import android.media.AudioManager
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeTtsCallback
import com.alibaba.idst.nui.NativeNui
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.adp.Tx2AuBtmFunAdapter
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.beans.AliNuiSdkParams
import com.fennolor.videormlogou.beans.Tx2AuBtmFunBean
import com.fennolor.videormlogou.databinding.ActText2AudioBinding
import com.fennolor.videormlogou.dialog.AudioSSDialog
import com.fennolor.videormlogou.dialog.OpenVipDialog
import com.fennolor.videormlogou.dialog.Tx2AuSettingDialog
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.ext.request
import com.fennolor.videormlogou.net.apiService
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.vm.Text2AudioActVM
import com.fennolor.videormlogou.widget.EgAudioPlayer
import event.BindEvent
import common.setClickListeners
import toast.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.RecyclerViewUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class Text2AudioAct : BaseVMActivity<ActText2AudioBinding, Text2AudioActVM>() {

    private var vipDialog: OpenVipDialog? = null
    private var audioSsDialog: AudioSSDialog? = null
    /**
     * Opened fresh for each synthesis, written by onTtsDataCallback and closed on the end event,
     * so the cache file is complete only after TTS_EVENT_END.
     */
    private var mOutputStream: FileOutputStream? = null
    /**
     * Set only when the observer's initTts call returns 0, and cleared in onDestroy.
     */
    private var mInited: Boolean = false
    var settingDialog: Tx2AuSettingDialog? = null
    /**
     * Constant true, so the file-writing branches in normalClick and TtsCallback always run.
     */
    private val mTtsSaveAudio = true
    private var modelPath: String? = ""
    val funAdapter = Tx2AuBtmFunAdapter()
    /**
     * True means the next submit tap synthesizes again; false means it only pauses or resumes the
     * current audio. It starts true, so the first tap always synthesizes.
     */
    private var isPlayDataChanged = true


    // 输入文本监听器
    private val textWatcher = InputWatcher()

    // 是否还未发起过转换
    private var isFirstConvert = true
    /**
     * Created in TTS mode, configured by initTts and released in onDestroy.
     */
    private val nativeNui = NativeNui(Constants.ModeType.MODE_TTS)
    private val ttsCallback: INativeTtsCallback = TtsCallback()


    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only result code 209 with non-null data is handled; the extras carry the engine voice
        // code and a display name.
        if (resultCode == 209 && data != null) {
            val voiceCode = data.getStringExtra("SPEAKER_VOICER")
            val voiceName = data.getStringExtra("SPEAKER_NAME")

            if (ToastUtil.isValid(voiceCode)) {
                // initTts sets font_name back to its default, so a later re-initialization
                // discards this choice.
                nativeNui.setparamTts("font_name", voiceCode)

                val funItems = selfVM.funItems.get()
                val speakerItem = funItems?.get(0)

                // Index 0 is the speaker entry because initListener builds funItems with it first;
                // a missing name restores the default label.
                speakerItem?.let {
                    it.text = voiceName ?: "切换主播"
                }
                refreshSubmitText()
                funAdapter.notifyItemChanged(0)
                isPlayDataChanged = true
            }
        }
    }

    private inner class InputWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            // The counter shows the UTF-16 length of the text, which can differ from the
            // getUtf8CharsNum count used for the 300-character check.
            selfVB.text3.setText("${editable?.toString()?.length ?: 0}字/5000字")

            refreshSubmitText()
            // 输入变化时重置播放状态
            isPlayDataChanged = true
        }
    }

    // VIP 用户转换过一次后，按钮提示重新转换
    private fun refreshSubmitText() {
        // Relabels only for VIP users after at least one conversion; otherwise the label set by
        // initView or the play-state listener stays.
        if (App.isVip && !isFirstConvert) {
            selfVB.secondLabel.setText("重新转换")
        }
    }

    // 保存带 AIGC 标记的音频，非 VIP 跳转开通页
    override fun onPermissionGranted() {
        // Runs after the storage permission requested in singeClick; the tagged file exists only
        // once a synthesis has ended, since it is deleted at setup and before each new synthesis.
        if (App.isVip) {
            val path = getTaggedAudioPath()
            if (File(path).exists()) {
                audioSsDialog?.content = path
                audioSsDialog?.show()
            } else {
                ToastUtil.showToast("还没有可以保存音频哦")
            }
        } else {
            openActivity(VipAct::class.java)
        }
    }

    override fun getLayoutId() = R.layout.act_text_2_audio

    override fun bindViewModel(binding: ActText2AudioBinding, vm: Text2AudioActVM) {
        binding.vm = vm
    }

    override fun initSelfConfig() {
        titleBar.titleText = "文字转语音"
        setStatusBar(R.color.white, true)
        // Assets are copied before any init because initTts passes modelPath to the engine; the
        // token is fetched only when the copy succeeded and no token is held yet.
        modelPath = CommonUtils.getModelPath(this)
        val ret = CommonUtils.copyAssetsData(this)
        if (ret) {
            RecyclerViewUtils.logWithTag("copy assets data done", TAG)
            if (TextUtils.isEmpty(selfVM.text.get())) {
                val vm = selfVM
                // Setting the token into selfVM.text triggers the observer below, which runs
                // initTts.
                vm.request({ apiService.getAliToken() }, { vm.text.set(it.token) })
            }
        } else {
            RecyclerViewUtils.logWithTag("copy assets failed", TAG)
        }
        // Removes audio left from an earlier session so stale files are neither played nor offered
        // for saving.
        GeneralUtil.deleteWhenFileExist(getTtsAudioPath())
        GeneralUtil.deleteWhenFileExist(getTaggedAudioPath())
    }

    override fun initListener() {
        setClickListeners(this, selfVB.secondLabel, selfVB.tvAudio2Word)
        selfVM.funItems.observe { items ->
            funAdapter.setList(items)
        }

        // Items are dispatched by bean id, not by position.
        funAdapter.setOnItemClickListener { _, _, position ->
            when (funAdapter.getItem(position).id) {
                "atSpeaker" -> {
                    launcher.launch(Intent(this, ChooseVoicerAct::class.java))
                }

                "atSetting" -> {
                    settingDialog?.show()
                }
            }
        }
        selfVB.inputText.addTextChangedListener(textWatcher)
        // settingDialog is created in initView; if it were still null here, the listener would
        // silently not be attached.
        settingDialog?.listener = object : Tx2AuSettingDialog.SettingChangeListener {
            override fun onSettingsChanged(speed: Float, volume: Int, pitch: Int) {
                nativeNui.setparamTts("speed_level", speed.toString())
                nativeNui.setparamTts("pitch_level", pitch.toString())
                // The dialog volume is scaled by 1/50, so 50 gives 1.0 (the initTts default) and
                // 100 gives 2.0.
                nativeNui.setparamTts("volume", (volume / 50.toFloat()).toString())
                // Playback is paused because the loaded audio no longer matches the new settings;
                // the next tap synthesizes again.
                isPlayDataChanged = true
                // 暂停播放
                selfVB.audioPlayer.pausePlayback()
                refreshSubmitText()
            }
        }


        selfVM.text.observe {
            // modelPath!! relies on initSelfConfig having set it before the token arrives.
            val ret = initTts(modelPath!!)
            if (ret == 0) {
                mInited = true
            } else {
                ToastUtil.showToast("初始化SDK失败")
            }
        }

        // Only states 2 and 3 change the UI: 2 shows the playing icon and a pause label, and 3
        // hides the icon and restores the convert label. Every state is logged.
        selfVB.audioPlayer.playStateChangeListener = object : EgAudioPlayer.PlayStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    2 -> {
                        selfVB.iconView.setImageResource(R.mipmap.icon_tx2au_playing)
                        selfVB.iconView.visibility = View.VISIBLE

                        selfVB.secondLabel.setText("暂停播放")
                    }
                    3 -> {
                        selfVB.iconView.visibility = View.GONE
                        if(App.isVip){
                            selfVB.secondLabel.setText("转成语音")
                        }else{
                            selfVB.secondLabel.setText("试听前300字")
                        }
                        // 非 VIP 试听播放到结尾时提示开通
                        if (selfVB.inputText.text.length>300 && !App.isVip) {
                            val audioPlayer = selfVB.audioPlayer
                            if (audioPlayer.seekBar.progress == audioPlayer.mediaPlayer.duration) {
                                vipDialog?.mode = 3
                                vipDialog?.show()
                            }
                        }
                    }
                }
                RecyclerViewUtils.log("播放状态${playState}")
            }
        }

        vipDialog?.listener = object : OpenVipDialog.OnVipOpenListener {
            override fun onConfirm() {
                openActivity(VipAct::class.java)
            }
        }
        // The speaker bean goes first, so handleActivityResult can find it at index 0.
        selfVM.funItems.set(mutableListOf<Tx2AuBtmFunBean>().apply {
            add(
                Tx2AuBtmFunBean(
                    R.mipmap.icon_tx2au_voicer,
                    "切换主播",
                    "atSpeaker"
                )
            )
            add(Tx2AuBtmFunBean(R.mipmap.icon_tx2au_setting, "播放设置", "atSetting"))
        })
    }

    override fun normalClick(v: View?) {
        when (v?.id){
            R.id.submit_btn -> {
                // The flag picks between a new synthesis and a play/pause toggle of the already
                // loaded audio.
                if (isPlayDataChanged) {
                    // Retries engine setup when the observer's init did not succeed.
                    if (!mInited) {
                        if (modelPath != null) {
                            RecyclerViewUtils.logWithTag("init tts", TAG)
                            initTts(modelPath!!)
                        }
                    }
                    RecyclerViewUtils.logWithTag("start play tts", TAG)
                    // Both files are removed first, so the end handler and the save dialog only
                    // ever see audio from this run.
                    GeneralUtil.deleteWhenFileExist(getTtsAudioPath())
                    GeneralUtil.deleteWhenFileExist(getTaggedAudioPath())
                    if (mTtsSaveAudio) {
                        try {
                            // Any previous stream is closed before a new one replaces it;
                            // IOExceptions are only printed.
                            mOutputStream?.close()
                            mOutputStream =  FileOutputStream(getTtsAudioPath())
                        } catch ( e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                    val inputText = selfVB.inputText.getText().toString()

                    // 如果文本为空，则直接返回
                    if (TextUtils.isEmpty(inputText)) {
                        ToastUtil.showToast("请输入需要转换的内容")
                        mOutputStream?.close()
                        return
                    }

                    // 判断文本长度是否超过300个字符
                    if (nativeNui.getUtf8CharsNum(inputText) > 300) {
                        // 判断是否已经是VIP用户
                        if (App.isVip) {
                            nativeNui.setparamTts(
                                "tts_version", "1"
                            )
                        } else {
                            nativeNui.setparamTts(
                                "tts_version", "0"
                            )
                        }
                    } else {
                        nativeNui.setparamTts(
                            "tts_version", "0"
                        )
                    }
                    // The loading dialog shown next is dismissed by the end or error branch of
                    // TtsCallback.
                    nativeNui.startTts("1", "", inputText)
                    selfVM.loadingChange.showDialog.postValue("true")
                    isFirstConvert = false
                    // From here on, taps toggle playback until the input, voice or settings
                    // change.
                    isPlayDataChanged = false
                } else {
                    // 当前正在播放，暂停播放
                    if (selfVB.audioPlayer.mediaPlayer.isPlaying) {
                        val seekBarPause = selfVB.audioPlayer
                        if (seekBarPause.mediaPlayer.isPlaying) {
                            seekBarPause.onClick(seekBarPause.ivPlayState)
                        }
                    } else {
                        val seekBarResume = selfVB.audioPlayer
                        if (!seekBarResume.mediaPlayer.isPlaying) {
                            seekBarResume.onClick(seekBarResume.ivPlayState)
                        }
                    }
                }
            }
        }

    }

    override fun singeClick(v: View?) {
        when (v?.id) {
            R.id.tvAudio2Word -> {
                // The grant result arrives in onPermissionGranted.
                requestStoragePermission(
                    "您当前使用的功能需要存储权限，目的是方便您选择文件后能正常的进行编辑和处理，若拒绝该权限将无法正常使用哦。"
                )
            }
        }
    }

    /**
     * Receives engine callbacks; player work in the end branch runs in lifecycleScope on
     * Dispatchers.Main, and loading changes go through postValue.
     */
    private inner class TtsCallback : INativeTtsCallback {
        override fun onTtsDataCallback(info: String, infoLen: Int, data: ByteArray) {
            // Empty chunks are skipped; each non-empty chunk is appended in arrival order, forming
            // the mp3 file set by encode_type.
            if (data.size > 0) {
                if (mTtsSaveAudio) {
                    try {
                        mOutputStream?.write(data)
                    } catch ( e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        override fun onTtsEventCallback(event: INativeTtsCallback.TtsEvent, task_id: String, ret_code: Int) {
            if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_START) {
                RecyclerViewUtils.logWithTag("start play", TAG)
            } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_END) {
                RecyclerViewUtils.logWithTag("play end", TAG)
                // The stream is closed before the file is read, so the player sees every written
                // byte.
                if (mTtsSaveAudio) {
                    // Close the output stream when to end.
                    try {
                        mOutputStream?.close()
                    } catch ( e: IOException) {
                        e.printStackTrace()
                    }
                    lifecycleScope.launch(Dispatchers.Main) {
                        // 每次播放前都重新初始化播放器
                        val audioPlayer = selfVB.audioPlayer
                        val audioPath = getTtsAudioPath()

                        // 检查音频文件是否存在
                        if (File(audioPath).exists()) {
                            // 重新初始化播放器
                            try {
                                // The player is reset and fed the new file by descriptor; use
                                // closes the FileInputStream after setDataSource, and prepare runs
                                // synchronously on the main thread.
                                audioPlayer.mediaPlayer.reset()
                                audioPlayer.mediaPlayer.setAudioStreamType(
                                    AudioManager.STREAM_MUSIC
                                )
                                FileInputStream(File(audioPath)).use {
                                    audioPlayer.mediaPlayer.setDataSource(it.fd)
                                }
                                audioPlayer.mediaPlayer.prepare()
                                RecyclerViewUtils.log("播放器初始化成功==$audioPath")
                                // 标记播放器已初始化
                                audioPlayer.audioReady = true
                            } catch ( e: Exception) {
                                RecyclerViewUtils.log("播放器初始化失败==" + e.message)
                                // audioReady stays false after a failure, which the player can use
                                // to refuse playback.
                                audioPlayer.audioReady = false
                            }

                            // 准备音频文件
                            audioPlayer.scope.launch(Dispatchers.Main) { audioPlayer.prepareAudio() }
                        } else {
                            ToastUtil.showToast("播放文件未找到")
                        }

                        // 未在播放则开始播放
                        val audioPlayer1 = selfVB.audioPlayer
                        // This runs even when the file was not found.
                        if (!audioPlayer1.mediaPlayer.isPlaying) {
                            audioPlayer1.onClick(audioPlayer1.ivPlayState)
                        }

                        // 切换加载状态
                        selfVM.loadingChange.dismissDialog.postValue(false)
                        val filePath = getTtsAudioPath()
                        val outPath = getTaggedAudioPath()
                        // Writes the tagged copy that onPermissionGranted looks for after playback
                        // has been started.
                        GeneralUtil.addAIGCTagInMp3(filePath, outPath)
                    }
                }
            } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_PAUSE) {
                RecyclerViewUtils.logWithTag("play pause", TAG)
            } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_RESUME) {
            } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR) {
                // 切换加载状态
                selfVM.loadingChange.dismissDialog.postValue(false)
                // isPlayDataChanged is already false here, so after an error the next tap toggles
                // the player until the input or settings change.
                val errorMsg = nativeNui.getparamTts("error_msg")
                RecyclerViewUtils.log("TTS_EVENT_ERROR error_code:" + ret_code + " errmsg:" + errorMsg)

                ToastUtil.showToast(errorMsg)
            }
        }

        override fun onTtsVolCallback(volume: Int) {
            RecyclerViewUtils.log("tts vol " + volume)
        }
    }

    /**
     * Fixed file name in the external app cache, so each synthesis overwrites the previous audio.
     */
    private fun getTtsAudioPath(): String {
        return PathUtils.getExternalAppCachePath() + "/audio_tts.mp3"
    }

    private fun getTaggedAudioPath(): String {
        return PathUtils.getExternalAppCachePath() + "/audio_tts_aigctag.mp3"
    }

    /**
     * Builds the init JSON from the token in selfVM.text (the !! needs the token to be fetched
     * first), a fresh UUID per call and modelPath. The defaults are applied even when init fails,
     * and the engine result code is returned.
     */
    private fun initTts(modelPath: String): Int {
        val app_info = AliNuiSdkParams(
            "YOUR_APP_KEY",
            selfVM.text.get()!!,
            GeneralUtil.getUUID(),
            modelPath,
            "2"
        )
        val ret = nativeNui.tts_initialize(
            ttsCallback, GsonUtils.toJson(app_info),
            Constants.LogLevel.LOG_LEVEL_VERBOSE, true
        )
        if (ret != 0) {
            RecyclerViewUtils.logWithTag("create failed", TAG)
        }
        nativeNui.setparamTts("font_name", "zhimiao_emo")
        // A 16000 Hz sample rate and mp3 encoding match the .mp3 cache file names; volume 1.0
        // equals a dialog volume of 50.
        nativeNui.setparamTts("sample_rate", "16000")
        nativeNui.setparamTts("enable_subtitle", "1")
        nativeNui.setparamTts("speed_level", "1")
        nativeNui.setparamTts("pitch_level", "0")
        nativeNui.setparamTts("volume", "1.0")
        nativeNui.setparamTts("encode_type", "mp3")
        return ret
    }

    override fun onDestroy() {
        super.onDestroy()

        // 清理资源
        selfVB.inputText.removeTextChangedListener(textWatcher)

        // The player is paused and the engine released so no callbacks write to the stream or
        // touch views after destruction.
        selfVB.audioPlayer.pausePlayback()

        // 重置状态
        nativeNui.tts_release()
        mInited = false

    }

    override fun onResume() {
        super.onResume()
        // VIP status is re-read on every resume, for example after returning from VipAct.
        selfVM.loading.set(App.isVip)
    }

    override fun onStop() {
        super.onStop()

        // 暂停播放
        selfVB.audioPlayer.pausePlayback()
    }

    /**
     * Creates the dialogs that initListener attaches listeners to, so it must run first.
     */
    override fun initView() {
        if (App.isVip) {
            selfVB.secondLabel.setText("转成音频")
        } else {
            selfVB.secondLabel.setText("试听前300字")
        }
        selfVM.loading.set(App.isVip)

        settingDialog = Tx2AuSettingDialog(this)
        vipDialog = OpenVipDialog(this)
        audioSsDialog = AudioSSDialog(this)
        selfVB.audioPlayer.setPlayBtnVisibility(View.GONE)

        RecyclerViewUtils.initRecyclerView(selfVB.recyclerView2, funAdapter, GridLayoutManager(this, 4))
        val inputText = selfVB.inputText

        val rawString = getString(R.string.text2audio_hint)

        // 提示文字中的部分区段着色
        val spannableString = SpannableString(rawString).apply {

            // The spans use fixed character offsets into R.string.text2audio_hint (0–14, 33–42,
            // 66–end). setSpan throws IndexOutOfBoundsException if the string becomes shorter than
            // these offsets, so editing the string means updating them.
            setSpan(
                ForegroundColorSpan(getColor(R.color.color_25AEDA)),
                0,
                14,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(getColor(R.color.color_25AEDA)),
                33,
                42,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setSpan(
                ForegroundColorSpan(getColor(R.color.color_25AEDA)),
                66,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        inputText.hint = spannableString
    }

    override fun onEventMessage(event: BindEvent) {}

    companion object {
        private const val TAG = "video-rm-logo-util-project"
    }
}
