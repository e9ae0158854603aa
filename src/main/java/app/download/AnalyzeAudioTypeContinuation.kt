/*
 * Extracts audio from fm.extractUrl into fm.audioPath, clears the loading flag, then sends message
 * 33 to fm's handler unless the audio is too long.
 */
package app.download

import com.fennolor.videormlogou.frm.DSPUrlWordExtractFM2
import com.fennolor.videormlogou.util.AudioExtractor
import com.fennolor.videormlogou.util.FileMD5Util
import com.fennolor.videormlogou.vm.DSPUrlWordExtractVM
import toast.ToastUtil

class AnalyzeAudioTypeContinuation(
    private val fm: DSPUrlWordExtractFM2
) {

    suspend fun invoke() {
        val audioExtractor = AudioExtractor()
        val audioFilePath = audioExtractor.extractAFV(fm.extractUrl, fm.audioPath)
        fm.audioPath = audioFilePath
        (fm.selfVM as DSPUrlWordExtractVM).isLoading.set(false)
        // fm.audioPath must be non-null here or the !! throws. A null duration counts as 0 and
        // passes. 600000 is ten minutes in milliseconds, as the toast says, so 600001 stops here.
        if ((FileMD5Util.getDuration(fm.audioPath!!) ?: 0) > 600000) {
            ToastUtil.showToast("最大提取时长不能超过10分钟")
            return
        }
        fm.handler?.sendEmptyMessage(33)
    }

}
