/*
 * Screen that extracts the audio track from a video and lets the user play, rename, save or
 * transcribe it. When the view model publishes a video path, the activity picks a cache output
 * path, deletes any old file there and starts extraction on the IO dispatcher. When message 33
 * arrives, the stored output path is copied into the view model, whose observer loads it into the
 * audio view. A self-reposting handler message redraws the waveform bars while playback is in
 * state 3, and saving or transcribing go to the VIP screen unless App.isVip is set.
 */
package com.fennolor.videormlogou.act

import android.content.Intent
import android.os.Message
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.adp.AudioVisualizationAdapter
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.databinding.ActVideo2audioBinding
import com.fennolor.videormlogou.dialog.EditNameDialog
import com.fennolor.videormlogou.dialog.LoadingProgressDialog
import com.fennolor.videormlogou.dialog.SaveAudioDialog
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.vm.Video2AudioActVM
import app.ui.AudioExtractCoroutine
import app.ui.LibraryRefreshCoroutine
import event.BindEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.RecyclerViewUtils
import toast.ToastUtil
import java.io.File
import common.setClickListeners

class Video2AudioAct : BaseVMActivity<ActVideo2audioBinding, Video2AudioActVM>() {
    lateinit var loadingProgressDialog: LoadingProgressDialog
    private lateinit var editNameDialog: EditNameDialog
    private lateinit var saveAudioDialog: SaveAudioDialog
    override fun getLayoutId(): Int = R.layout.act_video2audio
    private lateinit var adapterVilizer: AudioVisualizationAdapter
    var outputPath = ""
    /**
     * Bar count is the screen width divided by what dpTPointOfApp returns for 5, e.g. 1080 / 15 =
     * 72 bars; it is truncated to Int wherever a waveform is generated.
     */
    private val barCount = ScreenUtils.getScreenWidth() / GeneralUtil.dpTPointOfApp(5).toFloat()
    override fun handleMessage(msg: Message) {
        when (msg?.what) {
            33 -> {
                // Setting outputPath on the view model also triggers the observer in initData that
                // loads the file into the audio view, and the selected library item records the
                // same path before the refresh coroutine runs.
                selfVM.outputPath.set(outputPath)
                selfVM.selectedFile.get()?.fileAudioPath = outputPath
                lifecycleScope.launch(Dispatchers.IO, block = LibraryRefreshCoroutine(this))
            }

            888 -> {
                //设置音频波形为正在播放状态
                if (selfVM.playState.get() == 3) {
                    // Replaces the bars with a newly generated waveform on each tick, only while
                    // playState equals 3.
                    adapterVilizer.setList(Video2AudioActVM.generateWaveform(barCount.toInt()))
                }
                // Reposts itself, so once started in initData the tick repeats every 200 ms for as
                // long as the handler runs.
                handler.sendEmptyMessageDelayed(888, 200)
            }
        }
    }

    override fun initView() {
        initDialogs()
        titleBar.setRightImageRes(R.mipmap.icon_v2a_help)
        setStatusBar(R.color.white, true)
        // Registering the audio view as a lifecycle observer hands it this activity's lifecycle
        // callbacks.
        lifecycle.addObserver(selfVB.audioView)

        adapterVilizer = AudioVisualizationAdapter(
            Video2AudioActVM.generateWaveform(
                barCount.toInt()
            )
        )
        RecyclerViewUtils.initRecyclerView(
            selfVB.rvAudioVisualization,
            adapterVilizer,
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false),
            4
        )
    }

    override fun normalClick(v: View?) {
    }

    override fun singeClick(v: View?) {
        when (v?.id) {
            R.id.o2a_tvGenerateText -> {
                if (App.isVip) {
                    // Durations over 600,000 ms (10 minutes) are refused with a toast instead of
                    // opening transcription.
                    if (selfVB.audioView.getDuratioin() > 10 * 60 * 1000) {
                        ToastUtil.showToast("最大提取时长不能超过10分钟")
                    } else {
                        // The same LIB_ITEM_ID key that initData reads is passed on, so the next
                        // screen works on the same library item.
                        startActivity(
                            Intent(
                                this,
                                Audio2WordAct::class.java
                            ).putExtra("LIB_ITEM_ID", selfVM.selectedFile.get()?.uid)
                        )
                    }
                } else {
                    openActivity(VipAct::class.java)
                }
            }

            R.id.o2a_tvSave -> {
                if (App.isVip) {
                    val savePath =
                        "${PathUtils.getExternalMusicPath()}/extraAudioBP/"
                    val file = File(savePath)
                    file.mkdirs()
                    // The name is built from the folder, a fixed prefix, the current milliseconds
                    // and the source file's type, so repeated saves get distinct names; the dialog
                    // does the actual write from sourcePath to targetPath.
                    val newFileName =
                        "${savePath}提取的音频${TimeUtils.getNowMills()}.${GeneralUtil.getFileType(selfVM.outputPath.get())}"
                    val oldFileName =
                        selfVM.outputPath.get() ?: ""

                    saveAudioDialog.sourcePath = oldFileName
                    saveAudioDialog.targetPath = newFileName
                    saveAudioDialog.show()
                } else {
                    openActivity(VipAct::class.java)
                }
            }

            R.id.title -> {
                // The file type is stripped before editing; the confirm listener appends a suffix
                // again.
                editNameDialog.initialName = GeneralUtil.removeFileType(titleBar.titleText)
                editNameDialog.show()
                KeyboardUtils.showSoftInput(this)
            }
        }
    }

    private fun initDialogs() {
        loadingProgressDialog = LoadingProgressDialog(this)
        editNameDialog = EditNameDialog(this)
        saveAudioDialog = SaveAudioDialog(this)
    }

    override fun onEventMessage(event: BindEvent) {
    }

    override fun bindViewModel(binding: ActVideo2audioBinding, viewModel: Video2AudioActVM) {
        binding.setVm(viewModel)
    }

    override fun initData() {
        setClickListeners(this, selfVB.tvSaveAudio, selfVB.tvAudio2Word)

        selfVM.outputPath.observe {
            if (!ToastUtil.isValid(it)) return@observe
            selfVB.audioView.setAudioPath(it)
        }
        selfVM.videoPath.observe {
            if (!ToastUtil.isValid(it)) return@observe
            selfVM.finished.set(true)
            // The output path depends on the creation time, and it is stored in the field before
            // extraction starts because the message 33 handler later reads that field.
            val audioPath = "${PathUtils.getExternalAppCachePath()}/Audio_${GeneralUtil.getCreateTimeShort()}"
            outputPath = audioPath
            val mAudioFile = File(audioPath)
            // Removes a leftover file at the same path so the extraction does not start with stale
            // data.
            if (mAudioFile.exists()) {
                mAudioFile.delete()
            }
            lifecycleScope.launch(
                Dispatchers.IO,
                block = AudioExtractCoroutine(this, it)
            )
        }
        selfVM.outputName.observe {
            titleBar.titleText = it
        }
        selfVM.finished.observe {
            lifecycleScope.launch(
                Dispatchers.Main,
                block = Video2AudioProgressLambda(it, this)
            )
        }
        selfVM.fileName.observe {
            lifecycleScope.launch(
                Dispatchers.Main,
                block = Video2AudioTitleLambda(this, it)
            )
        }

        editNameDialog.listener = EditNameDialog.OnNameConfirmListener {
            // The entered name, a dot and progressText form the new title, e.g. "song" and "mp3"
            // give "song.mp3"; the library item is then updated and refreshed.
            val newName = "$it.${selfVM.progressText.get()}"
            titleBar.titleText = newName
            selfVM.selectedFile.get()?.fileName = newName
            lifecycleScope.launch(Dispatchers.IO, block = LibraryRefreshCoroutine(this))
        }
        selfVB.audioView.setPlayStateChangeListener {
            selfVM.playState.set(it)
        }
        titleBar.setRightClickListener(this)
        // Loading starts only after all observers and listeners are attached, so none of the
        // values it publishes are missed.
        selfVM.startFindData(intent.getStringExtra("LIB_ITEM_ID"))
        handler.sendEmptyMessage(888)
    }

    override fun onPause() {
        super.onPause()
        val ali = selfVB.audioView.aliPlayer
        // Playback is paused whenever the activity leaves the foreground.
        ali.pause()
    }
}
