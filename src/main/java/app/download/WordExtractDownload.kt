/*
 * Downloads the video whose text is to be extracted into the app's external cache at
 * selfVM.fileName, then passes the local path back to the fragment. The listener passed to
 * DownLoadManager handles each outcome. On error it clears isLoading and sets errorInfo, using a
 * fixed text when the throwable has no message. On success it sets videoUrl and then sends message
 * 13 to the handler.
 */
package app.download

import com.blankj.utilcode.util.PathUtils
import com.fennolor.videormlogou.frm.DSPUrOneKeyCreateFM
import com.fennolor.videormlogou.net.download.DownLoadManager
import com.fennolor.videormlogou.net.download.OnDownLoadListener
import toast.ToastUtil
import util.RecyclerViewUtils
import java.io.File

//视频文案提取下载
suspend fun DSPUrOneKeyCreateFM.downLoad(downLoadUrl: String) {
    val savePath = PathUtils.getExternalAppCachePath()
    val downFile = File("$savePath/${selfVM.fileName}")
    // Any file already at selfVM.fileName is deleted, so the download starts from an empty path
    // instead of meeting a leftover file.
    if (downFile.exists()) {
        downFile.delete()
    }

    // Every call uses the fixed key "wordExtra".
    DownLoadManager.downLoad(
        "wordExtra",
        downLoadUrl,
        savePath,
        selfVM.fileName,
        false,
        object : OnDownLoadListener {
            override fun onDownLoadError(key: String, throwable: Throwable) {
                RecyclerViewUtils.log("下载失败$key")
                throwable.printStackTrace()
                throwable.message?.let { ToastUtil.showToast(it) }
                selfVM.apply {
                    isLoading.set(false)
                    errorInfo.error = true
                    errorInfo.errorMeg = throwable.message ?: "解析错误201"
                }
            }

            override fun onDownLoadSuccess(key: String, path: String, size: Long) {
                RecyclerViewUtils.log("下载成功$path")
                // videoUrl is assigned before the message is sent, so code that handles message 13
                // reads the downloaded local path. With a null handler, no message is sent.
                videoUrl = path
                handler?.sendEmptyMessage(13)
            }

            override fun onUpdate(key: String, progress: Int, currentSize: Long, totalSize: Long, done: Boolean) {
                RecyclerViewUtils.logWithTag(progress.toString(), "下载进度")
                // Progress is logged on every update, but the dialog changes only while it is
                // showing.
                if (progressDialog.isShowing)
                    progressDialog.updateProgress(progress, "正在解析视频")
            }

            override fun onDownLoadPause(key: String) {
            }

            override fun onDownLoadPrepare(key: String) {
            }
        }
    )
}
