/*
 * Downloads a video URL into the external app cache under the view model's file name and reports
 * the results to a MinGUrlDownLoadListener.
 */
package app.download

import com.blankj.utilcode.util.PathUtils
import com.fennolor.videormlogou.frm.MinGUrlFM
import com.fennolor.videormlogou.net.download.DownLoadManager
import com.fennolor.videormlogou.vm.MganWordUrlVM
import java.io.File

suspend fun MinGUrlDownLoadCoroutine(fm: MinGUrlFM,downLoadUrl : String) {
    val path = PathUtils.getExternalAppCachePath()

    // 删除已存在的文件
    val file = File(path + "/" + (fm.selfVM as MganWordUrlVM).videoFileName)
    // Any earlier file with that name is removed first, so no stale copy stays at the target path.
    if (file.exists()) {
        file.delete()
    }
    DownLoadManager.downLoad("wordExtra",
        downLoadUrl,
        path,
        (fm.selfVM as MganWordUrlVM).videoFileName,
        false,
        MinGUrlDownLoadListener(fm),
    )
}
