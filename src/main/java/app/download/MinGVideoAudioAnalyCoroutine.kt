/*
 * Extracts audio from the MinGVideoFM video into its audio path and clears the processing flag. It
 * sends message 56 unless the audio is longer than 600000 ms, which is ten minutes.
 */
package app.download

import com.fennolor.videormlogou.frm.MinGVideoFM
import com.fennolor.videormlogou.util.AudioExtractor
import com.fennolor.videormlogou.util.FileMD5Util
import com.fennolor.videormlogou.vm.MganWordVideoVM
import toast.ToastUtil

//音频提取
fun MinGVideoAudioAnalyCoroutine(fm: MinGVideoFM) {
    val audioExtractor = AudioExtractor()

    fm.audioPath = audioExtractor.extractAFV(fm.videoPath,fm.audioPath)

    (fm.selfVM as MganWordVideoVM).isProcessing.set(false)
    // A null duration falls back to 0.
    val audioDuration = FileMD5Util.getDuration(fm.audioPath)?:0
    if (audioDuration > 600000) {
        ToastUtil.showToast("最大提取时长不能超过10分钟")
    } else {

        fm.handler?.sendEmptyMessage(56)
    }
}
