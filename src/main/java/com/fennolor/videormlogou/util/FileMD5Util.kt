/*
 * Repeats helpers from FFMPEGUtil, with the same logic, as one stateless object. It copies a file
 * and passes the copy to RecyclerViewUtils.changeFileMd5 with a random string, and it unpacks the
 * sy.png resource into the external app cache. It also names the cached original video and reads
 * duration and frame size through MediaMetadataRetriever, with an FFprobe fallback for duration.
 * Every method runs synchronously, so it blocks the calling thread during file I/O or media
 * parsing.
 */
package com.fennolor.videormlogou.util

import android.content.Context
import android.media.MediaMetadataRetriever
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.fennolor.videormlogou.R
import com.arthenica.ffmpegkit.FFprobeKit
import java.io.File
import util.RecyclerViewUtils

object FileMD5Util {
    fun changeMd5V2(srcFile: String, targetFile: String) {
        FileUtils.copy(srcFile, targetFile)
        val newFile = File(targetFile)
        // Math.random returns a double in [0, 1), and its string form is the value handed on, so
        // calls in practice differ.
        val randomValue = Math.random()
        RecyclerViewUtils.changeFileMd5(newFile, randomValue.toString())
    }

    /**
     * Writes sy.png from the R.drawable.sy raw stream only when the file is absent; an empty
     * string means that write failed.
     */
    fun juadgePngIsExist(context: Context): String {
        val pngFile = File("${PathUtils.getExternalAppCachePath()}/sy.png")
        if (pngFile.exists()) {
            return pngFile.absolutePath
        } else {
            val bol = FileIOUtils.writeFileFromIS(pngFile, context.resources.openRawResource(R.drawable.sy))
            return if (bol) {
                pngFile.absolutePath
            } else {
                ""
            }
        }
    }

    /**
     * As a getter it rebuilds the path from PathUtils on every access, giving the same path as
     * FFMPEGUtil.getOriginalVideoPath.
     */
    val originalVideoPath: String get() {
        return PathUtils.getExternalAppCachePath() +  "/originalVideo.mp4"
    }

    /**
     * Returns metadata milliseconds, or null when metadata has no duration. On an exception it
     * falls back to the first audio stream's FFprobe duration in seconds times 1000, and to 0 when
     * there is no audio stream or probing fails.
     */
    fun getDuration(srcFile: String): Int? {
        val mediaRetriever = MediaMetadataRetriever()
        return try {
            mediaRetriever.setDataSource(srcFile)
            mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toInt()
        } catch (e: Exception) {
            try {
                (FFprobeKit.getMediaInformation(srcFile).mediaInformation.streams).forEach {
                    if (it.getStringProperty("codec_type") == "audio") {
                        return (it.getStringProperty("duration").toFloat() * 1000).toInt()
                    }
                }
                0
            } catch (e: Exception) {
                0
            }
        } finally {
            mediaRetriever.release()
        }
    }

    /**
     * 获取视频宽高
     */
    fun getVideoWHInfo(srcFile:String):Map<String, String> {
        // Width and height default to "-1" and change only when a frame decodes. The duration key
        // appears only if the try block finishes.
        val retriever = MediaMetadataRetriever()
        val resultMap = mutableMapOf<String, String>()
        resultMap["videostream_codecpar_width"] = "-1"
        resultMap["videostream_codecpar_height"] = "-1"
        try {
            retriever.setDataSource(srcFile)
            val bitmap = retriever.frameAtTime
            if (bitmap != null){
                val width = bitmap.width
                val height = bitmap.height
                resultMap["videostream_codecpar_width"] = width.toString()
                resultMap["videostream_codecpar_height"] = height.toString()
            }
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            resultMap["videostream_duration"] = duration ?: ""
        } catch (e: java.lang.Exception) {
            null
        } finally {
            retriever.release()
        }
        val data = GsonUtils.toJson(resultMap)
        RecyclerViewUtils.logWithTag(data, "视频信息")
        return resultMap
    }
}
