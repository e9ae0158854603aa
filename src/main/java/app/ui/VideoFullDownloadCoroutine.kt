/*
 * Downloads VideoFullAct's video into the DCIM folder and drives the activity's progress dialog
 * through the download: the prepare callback shows it, update callbacks set its percentage, and
 * success or error dismisses it. On success it also records the saved path, retitles the screen
 * and refreshes the album.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils
import com.fennolor.videormlogou.act.VideoFullAct
import com.fennolor.videormlogou.net.download.DownLoadManager
import com.fennolor.videormlogou.net.download.OnDownLoadListener
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.vm.VideoFullActVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.RecyclerViewUtils
import toast.ToastUtil

class VideoFullDownloadCoroutine(private val act: VideoFullAct){
    suspend fun run(){
        val saveFileDir = GeneralUtil.getDCIMPath()
        // The current time in milliseconds makes each saved name distinct, so repeated downloads
        // do not share one file.
        val saveFileName = "ExtraVideo${TimeUtils.getNowMills()}.mp4"
        // downloadUrl must be set before run is called, because the !! throws otherwise.
        DownLoadManager.downLoad("test", act.downloadUrl!!, saveFileDir, saveFileName, false, object : OnDownLoadListener {
            override fun onDownLoadSuccess(key: String, path: String, size: Long) {
                RecyclerViewUtils.log("下载成功$path")
                act.progressDialog.dismiss()
                ToastUtil.showToast("视频已经保存到相册")
                (act.selfVM as VideoFullActVM).title.set("视频已保存")
                act.savedPath = path
                GeneralUtil.updateAblumRefresh(act,path)
            }

            override fun onDownLoadError(key: String, throwable: Throwable) {
                RecyclerViewUtils.log("下载失败$key")
                throwable.printStackTrace()
                throwable.message?.let { ToastUtil.showToast(it) }
                act.progressDialog.dismiss()
            }

            override fun onUpdate(key: String, progress: Int, size: Long, fileLength: Long, done: Boolean) {
                RecyclerViewUtils.logWithTag(progress.toString(),"下载进度")
                act.lifecycleScope.launch {
                    // Progress callbacks may arrive off the main thread, so the dialog update is
                    // switched to Main.
                    withContext(Dispatchers.Main){
                        act.progressDialog.updateProgress(progress, "正在下载视频")
                    }
                }

            }

            override fun onDownLoadPrepare(key: String) {
                act.progressDialog.show()
            }

            override fun onDownLoadPause(key: String) {}
        })
    }
}
