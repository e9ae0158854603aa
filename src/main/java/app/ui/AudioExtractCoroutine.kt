package app.ui

import com.fennolor.videormlogou.act.Video2AudioAct
import com.fennolor.videormlogou.util.AudioExtractor
import kotlinx.coroutines.CoroutineScope

/**
 * Extracts the audio track of [videoPath] into the activity's output path,
 * then notifies the activity's handler with message 33.
 */
fun Video2AudioAct.analyzeTargetAudioType(videoPath: String) {
    // outputPath is replaced by the extractor's returned path before the handler is notified.
    outputPath = AudioExtractor().extractAFV(videoPath, outputPath)
    selfVM.finished.set(false)
    handler.sendEmptyMessage(33)
}

/** [analyzeTargetAudioType] as the block Video2AudioAct launches. */
class AudioExtractCoroutine(private val act: Video2AudioAct, private val videoPath: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = act.analyzeTargetAudioType(videoPath)
}
