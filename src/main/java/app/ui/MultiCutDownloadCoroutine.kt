/*
 * Downloads a video for MultiCutAct's current cut task into the external app cache under the view
 * model's default file name. The listener clears the busy flag on both success and error, shows
 * progress in the loading dialog and rejects videos longer than three minutes.
 */
package app.ui

import com.blankj.utilcode.util.PathUtils
import com.fennolor.videormlogou.act.MultiCutAct
import com.fennolor.videormlogou.net.download.DownLoadManager
import com.fennolor.videormlogou.net.download.OnDownLoadListener
import com.fennolor.videormlogou.util.FFMPEGUtil
import com.fennolor.videormlogou.util.GeneralUtil
import util.RecyclerViewUtils
import toast.ToastUtil

class MultiCutDownloadCoroutine(private val act: MultiCutAct, private val downLoadUrl:String){
   suspend fun run(){
       val oriFolderPath = PathUtils.getExternalAppCachePath()


       // Deleting any earlier file with this name first means the new download does not meet a
       // stale copy at that path.
       GeneralUtil.deleteWhenFileExist(path = "$oriFolderPath/${act.selfVM.defaultFileName}")
       DownLoadManager.downLoad("multiCut", downLoadUrl, oriFolderPath,  act.selfVM.defaultFileName, false, object : OnDownLoadListener {
           override fun onDownLoadSuccess(key: String, path: String, size: Long) {
               RecyclerViewUtils.logWithTag("下载成功$path","下载")
               act.selfVM.isBusy.set(false)
               // A null duration falls back to 0, which passes the length check below.
               val videoDuration = FFMPEGUtil.getVideoDuration(path)?:0L

               // 3*60*1000 = 180000, so this compares milliseconds: a 200000 ms video is rejected
               // and a 180000 ms video is accepted.
               if (videoDuration > (3*60*1000)) {
                   ToastUtil.showToast("仅支持3分钟以内的视频")
               }
               else{
                   act.selfVM.cutTask.videoPath = path
                   act.adapter.getItem(act.selfVM.cutTask.position).currentOriVideoPath = path
                   act.selfVM.cutTask.duration = videoDuration
                   // This is set last, once the task and the adapter item already hold the new
                   // path.
                   act.selfVM.videoPathResult.set(path)
               }
           }

           override fun onDownLoadError(key: String, throwable: Throwable) {
               RecyclerViewUtils.logWithTag("下载失败$key", "下载")
               throwable.printStackTrace()
               throwable.message?.let { ToastUtil.showToast(it) }
               act.selfVM.isBusy.set(false)
           }

           override fun onUpdate(key: String, progress: Int, downLoadedSize: Long, totalSize: Long, done: Boolean) {
               RecyclerViewUtils.logWithTag(progress.toString(), "下载进度")
               // Progress only goes to a dialog that is already showing; this listener never opens
               // it.
               if (act.loadingDialog.isShowing) {
                   act.loadingDialog.showProgress("视频下载中", progress)
               }
           }

           override fun onDownLoadPrepare(key: String) {
           }

           override fun onDownLoadPause(key: String) {
           }
       })
   }
}
