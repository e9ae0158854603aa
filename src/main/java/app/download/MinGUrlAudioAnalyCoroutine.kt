/*
 * Extracts audio from the fragment's video into its audio path, clears the checking flag, then
 * signals the handler with message 56 if the duration allows.
 */
package app.download

import com.fennolor.videormlogou.frm.MinGUrlFM
import com.fennolor.videormlogou.util.AudioExtractor
import com.fennolor.videormlogou.util.FileMD5Util
import com.fennolor.videormlogou.vm.MganWordUrlVM
import toast.ToastUtil

fun MinGUrlAudioAnalyCoroutine(fm: MinGUrlFM) {
    val audioExtractor = AudioExtractor()
    fm.audioPath = audioExtractor.extractAFV(fm.videoPath, fm.audioPath)

    (fm.selfVM as MganWordUrlVM).isChecking.set(false)
    val audioDuration = FileMD5Util.getDuration(fm.audioPath)?:0
    // 600000 ms is ten minutes; a null duration becomes 0 and passes.
    if (audioDuration > 600000) {
        ToastUtil.showToast("最大提取时长不能超过10分钟")
        return
    }
    fm.handler?.sendEmptyMessage(56)
}
