/*
 * Saves a downloaded video as a library entry and opens the audio screen for it. It builds a
 * LibItem from downLoadPath with size, duration, format and a one-second cover frame, then inserts
 * it and posts a REFRESH_FILE_LIB event. Next it clears loading on the main thread and starts
 * Video2AudioAct with the item's uid. It matches SaveAudioContinuation, except that the seventh
 * constructor argument here is 2, not 1.
 */
package app.download

import android.content.Intent
import com.arthenica.ffmpegkit.FFmpegKit
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.fennolor.videormlogou.act.Video2AudioAct
import com.fennolor.videormlogou.db.AppDataBase
import com.fennolor.videormlogou.frm.DSPUrlVideo2AudioFM
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.vm.DSPUrlWordExtractVM
import app.taskstore.LibItem
import event.BindEvent
import org.greenrobot.eventbus.EventBus
import util.RecyclerViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

class SaveVideoInfoContinuation(
    private val downLoadPath: String,
    private val fm: DSPUrlVideo2AudioFM
) {

    suspend fun invoke() {
        val createTime = GeneralUtil.createTime
        val absolutePath = downLoadPath
        val fileName = GeneralUtil.getFileName(downLoadPath)
        val uuid = UUID.randomUUID().toString()
        val libItem = LibItem(
            0,
            1,
            createTime,
            "视频提取音频",
            absolutePath,
            fileName,
            2,
            0,
            uuid
        )
        val downloadFile = File(downLoadPath)
        libItem.videoSize = GeneralUtil.getFileSize(downloadFile.length())
        libItem.videoDuration = GeneralUtil.useFFmpeg2GetDuration(downloadFile.absolutePath)
        libItem.fileFormat = GeneralUtil.getFileType(downloadFile.absolutePath)
        val firstFramePath =
            PathUtils.getExternalAppCachePath() + "/FirstFrame_" + GeneralUtil.getCreateTimeShort() + ".jpg"
        var command =
            "-y" + " -i " + downloadFile.absolutePath + " -f image2 " + "-ss 00:00:01" + " -vframes 1 " + "-preset superfast" + " " + firstFramePath
        // Runs FFmpeg synchronously to save the frame at one second as the cover image
        FFmpegKit.execute(command)
        libItem.videoFirstFrameImagePath = firstFramePath
        RecyclerViewUtils.logWithTag(GsonUtils.toJson(libItem), "实时翻译保存数据")
        AppDataBase.getInstance().libItemDao().insertLibItem(libItem)
        // Posted only after insertLibItem returns, so listeners that refresh the file library act
        // after the insert.
        EventBus.getDefault().post(BindEvent("REFRESH_FILE_LIB", true))

        // The uid read after the insert is the same value passed as LIB_ITEM_ID below, so fm and
        // the activity refer to one entry.
        fm.libItemId = libItem.uid
        // Everything above runs on the caller's dispatcher, and only the flag and startActivity
        // switch to Main. fm must still be attached or requireContext throws, and fm.selfVM must
        // be a DSPUrlWordExtractVM.
        withContext(Dispatchers.Main) {
            (fm.selfVM as DSPUrlWordExtractVM).isLoading.set(false)
            fm.startActivity(
                Intent(
                    fm.requireContext(),
                    Video2AudioAct::class.java
                ).putExtra("LIB_ITEM_ID", libItem.uid)
            )
        }
    }
}
