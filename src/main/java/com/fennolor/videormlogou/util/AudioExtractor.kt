package com.fennolor.videormlogou.util

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFprobeKit

/**
 * Copies the audio track of a video into its own file, without re-encoding.
 */
class AudioExtractor {
    /**
     * The output is [audioPath] plus the audio codec's name as extension, e.g. "aac"; its path is
     * returned, or "" when the video has no audio track or FFmpeg fails.
     */
    fun extractAFV(videoPath: String?, audioPath: String?): String {
        val codec = FFprobeKit.getMediaInformation(videoPath).mediaInformation?.streams
            ?.firstOrNull { it.getStringProperty("codec_type") == "audio" }
            ?.getStringProperty("codec_name") ?: return ""
        val outPath = "$audioPath.$codec"
        val session = FFmpegKit.execute("-y -i \"$videoPath\" -vn -acodec copy \"$outPath\"")
        return if (session.returnCode.isValueSuccess) outPath else ""
    }
}
