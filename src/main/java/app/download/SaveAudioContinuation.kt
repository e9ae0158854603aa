/*
 * Records a local video in the library database. It builds a LibItem from the file's path, name,
 * size, duration and format, and grabs one frame with FFmpeg as a cover image. It then inserts the
 * item and asks the list view model to reload so the new entry appears. fm.selfVM must be a
 * LocalVideoListVM.
 */
package app.download

import com.arthenica.ffmpegkit.FFmpegKit
import com.blankj.utilcode.util.PathUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.db.AppDataBase
import com.fennolor.videormlogou.frm.LocalVideoListFM
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.vm.LocalVideoListVM
import app.taskstore.LibItem
import java.io.File
import java.util.UUID

/**
 * @param file 视频文件
 */
class SaveAudioContinuation(private val file: File, private val fm: LocalVideoListFM) {
    suspend fun invoke() {
        val createTime = GeneralUtil.createTime
        val absolutePath = file.absolutePath
        val fileName = GeneralUtil.getFileName(file.absolutePath)
        // A fresh random UUID gives each save its own identifier.
        val uuid = UUID.randomUUID().toString()
        val libItem = LibItem(
            0,
            1,
            createTime,
            "视频提取音频",
            absolutePath,
            fileName,
            1,
            0,
            uuid
        )
        libItem.videoSize = GeneralUtil.getFileSize(file.length())
        libItem.videoDuration = GeneralUtil.useFFmpeg2GetDuration(file.absolutePath)
        libItem.fileFormat = GeneralUtil.getFileType(file.absolutePath)
        // Saves that share the same short creation time share this path, and -y below lets FFmpeg
        // overwrite the file.
        val firstFramePath =
            PathUtils.getExternalAppCachePath() + "/FirstFrame_" + GeneralUtil.getCreateTimeShort() + ".jpg"
        // Both paths are quoted so spaces in them stay one argument. -ss 00:00:01 seeks to one
        // second, and -vframes 1 writes a single image.
        var command =
            "-y" + " -i \"" + file.absolutePath + "\" -f image2 " + "-ss 00:00:01" + " -vframes 1 " + "-preset superfast" + " \"" + firstFramePath + "\""
        // Runs FFmpeg synchronously to save the frame at one second as the cover image
        FFmpegKit.execute(command)
        libItem.videoFirstFrameImagePath = firstFramePath

        AppDataBase.getDatabase(App.instance).libItemDao().insertLibItem(libItem)
        (fm.selfVM as LocalVideoListVM).loadLocalVideos()
    }
}
