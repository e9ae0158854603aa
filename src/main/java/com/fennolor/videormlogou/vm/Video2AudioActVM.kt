/*
 * Keeps bindable state for a conversion screen. startFindData loads a library item by uid and,
 * when that item has no audio path, copies its real path into videoPath. The companion builds
 * random bar heights for a waveform that are lower at both ends and in a middle band.
 */
package com.fennolor.videormlogou.vm

import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope

import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.util.GeneralUtil

import app.taskstore.LibItem
import app.vm.callback.findLibItemByUid
import kotlinx.coroutines.launch

import java.util.Random

class Video2AudioActVM : BaseViewModel() {
    val inputPath = ObservableField("")
    val outputName = ObservableField("")
    val outputPath = ObservableField("")
    val converting = ObservableField(false)
    val statusText = ObservableField("")
    val finished = ObservableField(false)
    
    val selectedFile = ObservableField<LibItem>()
    val fileName = ObservableField("")
    val progressText = ObservableField("")
    val bitrate = ObservableField<Int>(1)
    /** The video whose audio is still to be extracted. */
    val videoPath = ObservableField("")
    /** The player's state (3 = playing). */
    val playState = ObservableField(0)

    /** Loads the library item; one without audio yet hands its video on for extraction. */
    fun startFindData(uid: String?) {
        viewModelScope.launch {
            // A null uid is passed on as an empty string. selectedFile is read only after this
            // call returns, inside the same coroutine.
            findLibItemByUid(uid ?: "", this@Video2AudioActVM)
            selectedFile.get()?.takeIf { TextUtils.isEmpty(it.fileAudioPath) }?.let { videoPath.set(it.fileRealPath) }
        }
    }

    companion object {
        /**
         * Returns size random heights. The when takes the first branch that matches, so for size
         * 100, indices 0-9 and 91-99 stay below the 20 bound, 41-59 below the 40 bound and all
         * others below the 70 bound. When size is small, the two end checks come first and win
         * over the middle band.
         */
        fun generateWaveform(size: Int): ArrayList<Int> {
            val waveList = arrayListOf<Int>()
            for (i in 0 until size) {
                when {
                    i < 10 -> // 开头的点，幅度较小
                        waveList.add(Random().nextInt(GeneralUtil.dpTPointOfApp(20).toInt()))

                    i > size - 10 -> // 末尾的点，幅度较小
                        waveList.add(Random().nextInt(GeneralUtil.dpTPointOfApp(20).toInt()))

                    i > size / 2 - 10 && i < size / 2 + 10 -> // 中间的点，幅度中等
                        waveList.add(Random().nextInt(GeneralUtil.dpTPointOfApp(40).toInt()))

                    else -> // 其他点，幅度最大
                        waveList.add(Random().nextInt(GeneralUtil.dpTPointOfApp(70).toInt()))
                }
            }

            return waveList
        }
    }
}
