/*
 * Extracts audio from fm.videoPath into fm.audioPath, clears the recognizing flag, then sends
 * message 44 to fm's handler unless the audio is too long.
 */
package app.download

import com.fennolor.videormlogou.frm.LocalVideoWordExtractFM
import com.fennolor.videormlogou.util.AudioExtractor
import com.fennolor.videormlogou.util.FileMD5Util
import com.fennolor.videormlogou.vm.LocalVideoWordExtractVM
import toast.ToastUtil

class AnalyzeLocalAudioContinuation(
    private val fm: LocalVideoWordExtractFM
) {

    suspend fun invoke() {
        val audioExtractor = AudioExtractor()
        val audioFilePath = audioExtractor.extractAFV(fm.videoPath, fm.audioPath)
        fm.audioPath = audioFilePath
        (fm.selfVM as LocalVideoWordExtractVM).isRecognizing.set(false)
        // A null duration counts as 0 and passes. 600000 is ten minutes in milliseconds, matching
        // the toast, so 600001 returns here and message 44 is never sent.
        if ((FileMD5Util.getDuration(fm.audioPath) ?: 0) > 600000) {
            ToastUtil.showToast("最大提取时长不能超过10分钟")
            return
        }
        fm.handler?.sendEmptyMessage(44)
    }

}
