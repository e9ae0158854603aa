/*
 * Copies the source video into a fixed cache file with FileMD5Util.changeMd5V2, hashes the copy,
 * then updates the fragment on the main dispatcher and starts playback. It is a suspend function
 * value that takes a CoroutineScope. The fragment's view model and binding are the shared state,
 * and the cached path is written there before the copy so that later steps read it back. Every run
 * writes to the same destination.
 */
package com.fennolor.videormlogou.frm

import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.util.FileMD5Util
import com.fennolor.videormlogou.util.GeneralUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 修改本地视频的MD5，完成后在主线程刷新界面
 */
class Md5ChangeCoroutine(
    val fragment: LocalVideoMD5ChangeFM,
    val source: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        var destinationInTemp =
            PathUtils.getExternalAppCachePath() + "/nmd5_original.mp4"
        var des = File(destinationInTemp)
        // An output left by an earlier run is deleted first, so the copy starts from an empty
        // destination.
        if (des.exists())
            des.delete()
        //设置视频路径
        fragment.selfVM.changedVideoPath.set(destinationInTemp)
        //修改MD5
        FileMD5Util.changeMd5V2(
            source,
            destinationInTemp
        )
        // The new file is hashed here, off the main thread.
        val newMd5 = FileUtils.getFileMD5ToString(fragment.selfVM.changedVideoPath.get()?.let { File(it) })
        // The view-model fields and binding views are only changed inside this main-dispatcher
        // block.
        withContext(Dispatchers.Main) {
            fragment.selfVM.isProcessing.set(false)
            fragment.selfVM.newMd5Label.set(
                "新MD5 : " + newMd5
            )

            fragment.selfVB.loadingView.visibility = View.GONE
            fragment.selfVB.egVideoView.visibility = View.VISIBLE
            fragment.selfVB.resultLayout.visibility = View.VISIBLE
            fragment.selfVB.actionLayout.visibility = View.VISIBLE
            fragment.selfVB.emptyView.visibility = View.GONE
            //调整视频显示的高度
            val videoWHInfo = FileMD5Util.getVideoWHInfo(
                fragment.selfVM.changedVideoPath.get()!!
            )
            val h = GeneralUtil.str2Int(
                videoWHInfo["videostream_codecpar_height"]
            )
            // A result of -1 is skipped and the layout height stays as it is; any other height is
            // scaled by 1.09, so 1000 becomes 1090.
            if (h != -1)
                fragment.selfVB.egVideoView.layoutParams.height = (h * 1.09).toInt()
            //设置视频资源
            fragment.selfVB.egVideoView.playVideo(
                fragment.selfVM.changedVideoPath.get()
            )
        }
        // This runs after the main-dispatcher block returns, back on the caller's dispatcher.
        App.freeTimes[1] = App.freeTimes[1] - 1
    }
}
