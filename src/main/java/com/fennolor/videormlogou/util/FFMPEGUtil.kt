/*
 * Builds ffmpeg command strings for video edits and hands each one to FFmpegKit.executeAsync. Each
 * edit method returns at once, and the outcome arrives later on the caller's ExecuteCallback. Some
 * methods delete an existing output file before starting, because their command has no -y flag.
 * Mirroring with stacking chains two asynchronous runs through a flipped copy in the external app
 * cache. The second run starts only from the first run's success callback. The duration and size
 * helpers work synchronously: they read MediaMetadataRetriever metadata, and the duration helpers
 * fall back to FFprobeKit.
 */
package com.fennolor.videormlogou.util

import android.content.Context
import android.media.MediaMetadataRetriever
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFprobeKit
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.fennolor.videormlogou.R
import java.io.File
import java.io.IOException
import java.math.RoundingMode
import util.RecyclerViewUtils

object FFMPEGUtil {
    /**
     * 合并视频
     */
    fun concatVideo(srcFile: String, outFile: String, executeCallback: ExecuteCallback) {
        // -f concat reads srcFile as a list of input files rather than as media, and -safe 0 lets
        // that list hold paths the concat demuxer would otherwise refuse. -an drops audio, and
        // -c:v copy joins the streams without re-encoding, so the listed clips need matching codec
        // parameters.
        val cmd = "-y -f concat -safe 0 -i $srcFile -an -c:v copy $outFile"
        RecyclerViewUtils.log("合并命令=$cmd")
        FFmpegKit.executeAsync(cmd, executeCallback)
    }

    /**
     * 添加音频
     */
    fun bkA2V(
        srcFile: String,
        outFile: String,
        audioFIle: String,
        executeCallback: ExecuteCallback
    ) {
        // The video stream is copied without re-encoding and the audio is encoded to AAC. -y
        // replaces any existing outFile.
        val cmd = "-y -i $srcFile -i $audioFIle -c:v copy -c:a aac -strict experimental $outFile"
        RecyclerViewUtils.log("合成命令=$cmd")
        FFmpegKit.executeAsync(cmd, executeCallback)
    }

    /**
     * 添加水印
     */
    fun addSY(
        srcFile: String,
        targetFile: String,
        x: Int,
        y: Int,
        sy: String,
        executeCallback: ExecuteCallback
    ) {
        // The command below has no -y flag, so any existing output is removed first.
        GeneralUtil.deleteWhenFileExist(targetFile)
        // The image at sy is drawn over the video with its top-left corner at pixel (x, y). The
        // video is re-encoded with libx264 at 60 fps output, and the audio is copied unchanged.
        val cmd = "-i $srcFile -i $sy -c:v libx264 -filter_complex \"overlay=x=$x:y=$y\" -codec:a copy -r 60 $targetFile"
        FFmpegKit.executeAsync(cmd, executeCallback)
    }

    /**
     * 压缩视频
     */
    fun compressVideo(
        srcFile: String,
        outFile: String,
        resolution: Int,
        wh: Pair<Int, Int>,
        executeCallback: ExecuteCallback
    ) {
        val w = wh.first
        val h = wh.second
        // Example: 1920x1080 at level 1 gives 1280x720, and portrait 1080x1920 gives 720x1280.
        // Equal sides take the second branch. The derived side is rounded down to an even number,
        // as x264 needs. Levels outside 1 to 3 keep the source w x h.
        val res = when (resolution) {
            1 -> {
                if (w > h) "1280x${(1280f / w * h).toInt() / 2 * 2}" else "${(1280f / h * w).toInt() / 2 * 2}x1280"
            }
            2 -> {
                if (w > h) "720x${(720f / w * h).toInt() / 2 * 2}" else "${(720f / h * w).toInt() / 2 * 2}x720"
            }
            3 -> {
                if (w > h) "640x${(640f / w * h).toInt() / 2 * 2}" else "${(640f / h * w).toInt() / 2 * 2}x640"
            }
            else -> {
                "${w}x$h"
            }
        }
        // -s forces the size chosen above and -crf 20 selects constant-quality encoding. There is
        // no -y here, which is why the delete is needed.
        GeneralUtil.deleteWhenFileExist(outFile)
        FFmpegKit.executeAsync("-i $srcFile -s $res -crf 20 $outFile", executeCallback)
    }

    /**
     * 倍速视频
     */
    fun speedVideo(
        speed: Float,
        srcFile: String,
        outFile: String,
        executeCallback: ExecuteCallback
    ) {
        // Video timestamps are multiplied by 1/speed, rounded half up to three decimals, so speed
        // 2 gives setpts=0.500*PTS and speed 3 gives 0.333*PTS. Audio uses atempo with the same
        // factor. Both labelled outputs are mapped, so the source must have an audio stream for
        // the filter graph to build.
        val cmd =
            "-i $srcFile -c:v libx264 -filter_complex \"[0:v]setpts=${(1 / speed).toBigDecimal().setScale(3, RoundingMode.HALF_UP)}*PTS[v];[0:a]atempo=$speed[a]\" -map \"[v]\" -map \"[a]\" $outFile"
        RecyclerViewUtils.log("速度命令=$cmd")
        FFmpegKit.executeAsync(cmd, executeCallback)
    }

    /**
     * Unlike speedVideo, this drops audio with -an and divides PTS by speed directly, so sources
     * without audio also work. The veryfast preset favours encoding time over file size.
     */
    fun speedVideoFast(
        srcFile: String,
        outFile: String,
        speed: Float,
        executeCallback: ExecuteCallback
    ) {
        val cmd = "-i $srcFile -filter:v \"setpts=PTS/$speed\" -an -c:v libx264 -crf 23 -preset veryfast -y $outFile"
        RecyclerViewUtils.log("速度命令=$cmd")
        FFmpegKit.executeAsync(cmd, executeCallback)
    }

    /**
     * 取消任务
     */
    fun cancelTask() {
        FFmpegKitConfig.nativeFFmpegCancel(0)
    }

    /**
     * 水印移除
     */
    fun moveSy(
        srcPath: String,
        outPath: String,
        x: Int,
        y: Int,
        w: Int,
        h: Int,
        callbak: ExecuteCallback
    ) {
        GeneralUtil.deleteWhenFileExist(outPath)
        // delogo replaces the w x h rectangle at (x, y) by interpolating from the pixels around
        // it. show=0 draws no outline around that rectangle.
        val cmd = "-i $srcPath -c:v libx264 -vf \"delogo=x=$x:y=$y:w=$w:h=$h:show=0\" $outPath"
        RecyclerViewUtils.log("执行命令=$cmd")
        FFmpegKit.executeAsync(cmd, callbak)
    }

    /**
     * 倒放视频
     */
    fun reverseVideo(srcFile: String, outFile: String, executeCallback: ExecuteCallback) {
        RecyclerViewUtils.logWithTag("start reverse", "video-rm-logo-util-project")
        GeneralUtil.deleteWhenFileExist(outFile)
        // The reverse and areverse filters hold the whole clip in memory before writing anything,
        // so memory use grows with clip length.
        FFmpegKit.executeAsync("-i $srcFile -vf reverse -af areverse $outFile", executeCallback)
    }

    /**
     * 提取音频文件
     */
    fun getAudioFile(srcFile: String, outFile: String, executeCallback: ExecuteCallback) {
        // -map a keeps only the audio streams and -c:a copy keeps their codec, so outFile's
        // container must accept the source's audio codec.
        val cmd = "-y -i $srcFile -c:a copy -map a $outFile"
        RecyclerViewUtils.log("提取音频命令=$cmd")
        FFmpegKit.executeAsync(cmd, executeCallback)
    }

    /**
     * 静音视频
     */
    fun muteVideo(srcFile: String, outFile: String, executeCallback: ExecuteCallback) {
        // -an removes every audio stream. No video codec is named, so video is encoded with the
        // default for outFile's extension.
        FFmpegKit.executeAsync("-i $srcFile -an $outFile", executeCallback)
    }

    /**
     * 执行任意命令
     */
    fun runCmd(cmd: String, executeCallback: ExecuteCallback) {
        FFmpegKit.executeAsync(cmd, executeCallback)
    }

    /**
     * 复制文件并修改其MD5
     */
    fun changeMd5V2(srcFile: String, targetFile: String) {
        // The copy's path is then handed to RecyclerViewUtils.changeFileMd5 along with the string
        // form of a Math.random value in [0, 1). Repeated calls on the same source therefore pass
        // a different string each time.
        FileUtils.copy(srcFile, targetFile)
        RecyclerViewUtils.changeFileMd5(File(targetFile), Math.random().toString())
    }

    /**
     * All callers share this one fixed file name in the external app cache, so each write to it
     * replaces the last one.
     */
    fun getOriginalVideoPath(): String {
        return PathUtils.getExternalAppCachePath() +  "/originalVideo.mp4"
    }

    /**
     * Returns the path of sy.png in the external app cache. On first use it copies the file from
     * the R.drawable.sy raw stream, and it returns an empty string if that write reports failure.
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
     * flip=1: 水平翻转
     * flip=2: 垂直翻转
     * flip=3: 原视频与水平翻转视频左右拼接（左右对称）
     * flip=4: 原视频与垂直翻转视频上下拼接（上下对称）
     */
    fun mirrowVideo(srcFile: String, outFile: String, flip: Int, executeCallback: ExecuteCallback) {
        // Any flip value other than 1 to 4 starts no command and never calls executeCallback.
        when(flip) {
            1 -> {
                FFmpegKit.executeAsync("-i $srcFile -c:v libx264 -vf hflip $outFile", executeCallback)
            }
            2 -> {
                FFmpegKit.executeAsync("-i $srcFile -c:v libx264 -vf vflip $outFile", executeCallback)
            }
            3 -> {
                // A millisecond timestamp names the intermediate horizontally flipped copy, which
                // is then stacked next to the source.
                val flipOutFile = "${PathUtils.getExternalAppCachePath()}/otherVideo${TimeUtils.getNowMills()}.mp4"
                FFmpegKit.executeAsync("-i $srcFile -c:v libx264 -vf hflip $flipOutFile", object : ExecuteCallback() {
                    // The stacking pass starts only after the flipped copy succeeds; a failed or
                    // cancelled flip ends in executeCallback as it is.
                    override fun sessionSuss(session: FFmpegSession) {
                        // hstack needs equal heights, which holds because the second input is a
                        // flipped copy of the first. The width doubles, so 1280x720 becomes
                        // 2560x720.
                        FFmpegKit.executeAsync("-i $srcFile -i $flipOutFile -c:v libx264 -filter_complex hstack $outFile", executeCallback)
                    }
                    override fun sessionFail(session: FFmpegSession) = executeCallback.apply(session)
                    override fun sessionCancel(session: FFmpegSession) = executeCallback.apply(session)
                })
            }
            4 -> {
                val flipOutFile = "${PathUtils.getExternalAppCachePath()}/otherVideo${TimeUtils.getNowMills()}.mp4"
                // This case repeats the flip 3 chain with vflip and vstack. vstack needs equal
                // widths, and the height doubles, so 1280x720 becomes 1280x1440.
                FFmpegKit.executeAsync("-i $srcFile -c:v libx264 -vf vflip $flipOutFile", object : ExecuteCallback() {
                    override fun sessionSuss(session: FFmpegSession) {
                        FFmpegKit.executeAsync("-i $srcFile -i $flipOutFile -c:v libx264 -filter_complex vstack $outFile", executeCallback)
                    }
                    override fun sessionFail(session: FFmpegSession) = executeCallback.apply(session)
                    override fun sessionCancel(session: FFmpegSession) = executeCallback.apply(session)
                })
            }
        }
    }

    /**
     * 分辨率修改
     */
    fun scaleVideo(srcFile: String, outFile: String, width: Int = -1, height: Int = -1, mode: Int = 1, size: Int, executeCallback: ExecuteCallback) {
        // Mode 1 scales the width to size and any other mode scales the height to size; the -1 in
        // scale derives the other side from the aspect ratio. pad then centres the result on a
        // black width x height canvas. For example, a 1920x1080 source with mode 1, size 1280 and
        // a 1280x1280 canvas scales to 1280x720, then gets 280 black rows above and below.
        val cmd = if (mode == 1) {
            "-i $srcFile -filter_complex \"[0:v]scale=$size:-1,pad=$width:$height:($width-iw)/2:($height-ih)/2:black[out]\" -map \"[out]\" -c:v libx264 -crf 23 -preset veryfast -y $outFile"
        } else {
            "-i $srcFile -filter_complex \"[0:v]scale=-1:$size,pad=$width:$height:($width-iw)/2:($height-ih)/2:black[out]\" -map \"[out]\" -c:v libx264 -crf 23 -preset veryfast -y $outFile"
        }
        RecyclerViewUtils.log("分辨率修改命令=$cmd")
        FFmpegKit.executeAsync(cmd, executeCallback)
    }

    /**
     * 获取视频长度
     */
    fun getDuration(srcFile: String): Int? {
        // Returns milliseconds. A metadata duration such as "12345" is parsed directly, and null
        // comes back when the metadata has none. If setDataSource or parsing throws, FFprobe's
        // first audio stream duration in seconds is multiplied by 1000, so 12.345 gives 12345. No
        // audio stream, or a failing probe, gives 0.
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
            // release runs on every path, including the early return from inside the forEach
            // lambda.
            mediaRetriever.release()
        }
    }

    /**
     * 获取视频长度
     */
    fun getVideoDuration(srcFile: String): Long? {
        // Works like getDuration but returns a Long, and its fallback takes the first video stream
        // instead of the first audio stream.
        val mediaRetriever = MediaMetadataRetriever()
        return try {
            mediaRetriever.setDataSource(srcFile)
            mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLong()
        } catch (e: Exception) {
            try {
                (FFprobeKit.getMediaInformation(srcFile).mediaInformation.streams).forEach {
                    if (it.getStringProperty("codec_type") == "video") {
                        return (it.getStringProperty("duration").toFloat() * 1000).toLong()
                    }
                }
                0L
            } catch (e: Exception) {
                0L
            }
        } finally {
            mediaRetriever.release()
        }
    }

    /**
     * 获取视频宽高
     */
    @Throws(IOException::class)
    fun getVideoWHInfo(srcFile:String):Map<String, String> {
        // Width and height are the dimensions of a decoded frame from frameAtTime. Both stay "-1"
        // if no frame comes back or setDataSource throws. The videostream_duration key is added
        // only when the whole try block completes, holding the metadata milliseconds or an empty
        // string.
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
        // The map is logged as JSON, and the map itself is what the caller receives.
        val data = GsonUtils.toJson(resultMap)
        RecyclerViewUtils.logWithTag(data, "视频信息")
        return resultMap
    }


}
