/*
 * Downloads a video from a URL into the app's external cache under a new time-stamped .mp4 name
 * and passes the saved path to SaveVideoInfoContinuation. A failure clears isLoading and fills
 * errorInfo. Progress is always logged but reaches the dialog only while it shows.
 */
package app.download

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PathUtils
import com.fennolor.videormlogou.frm.DSPUrlVideo2AudioFM
import com.fennolor.videormlogou.net.download.DownLoadManager
import com.fennolor.videormlogou.net.download.OnDownLoadListener
import com.fennolor.videormlogou.util.GeneralUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtil
import util.RecyclerViewUtils

suspend fun DSPUrlVideo2AudioFM.downLoad(downLoadUrl: String) {
    val savePath = PathUtils.getExternalAppCachePath()
    // The name changes with GeneralUtil.getCreateTimeShort(), and unlike the fixed-name downloads,
    // no earlier file is deleted first.
    val fileName = "视频提取音频_${GeneralUtil.getCreateTimeShort()}.mp4"

    // Every call uses the same key, "videoEx".
    DownLoadManager.downLoad("videoEx", downLoadUrl, savePath, fileName, false, object : OnDownLoadListener {
        override fun onDownLoadError(key: String, throwable: Throwable) {
            RecyclerViewUtils.log("下载失败$key")
            throwable.printStackTrace()
            throwable.message?.let { ToastUtil.showToast(it) }
            selfVM.apply {
                isLoading.set(false)
                errorInfo.error = true
                // A throwable with a null message falls back to a fixed error text.
                errorInfo.errorMeg = throwable.message ?: "解析错误201"
            }
        }

        override fun onDownLoadSuccess(key: String, path: String, size: Long) {
            RecyclerViewUtils.log("下载成功$path")
            // The follow-up runs on the IO dispatcher inside the fragment's lifecycleScope.
            // this@downLoad passes the fragment itself.
            lifecycleScope.launch(Dispatchers.IO) {
                SaveVideoInfoContinuation(path, this@downLoad).invoke()
            }
        }

        override fun onUpdate(key: String, progress: Int, currentSize: Long, totalSize: Long, done: Boolean) {
            RecyclerViewUtils.logWithTag(progress.toString(), "下载进度")
            if (progressDialog.isShowing)
                progressDialog.updateProgress(progress, "正在解析视频")
        }

        override fun onDownLoadPause(key: String) {
        }

        override fun onDownLoadPrepare(key: String) {
        }
    })
}
