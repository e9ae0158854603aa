/*
 * Downloads a file from a URL into the app's external cache under selfVM.originalFileName, then
 * records the file's MD5 and notifies the fragment's handler. The listener passed to
 * DownLoadManager drives the rest. On error it logs, shows the throwable's message and clears
 * isChanging. Progress updates reach the dialog only while it is showing. On success the MD5 goes
 * into oldMd5Label before message 11 is sent.
 */
package app.download

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.fennolor.videormlogou.frm.DSPUrlMD5ChangeFM
import com.fennolor.videormlogou.net.download.DownLoadManager
import com.fennolor.videormlogou.net.download.OnDownLoadListener
import toast.ToastUtil
import util.RecyclerViewUtils
import java.io.File
import java.util.Random

suspend fun DSPUrlMD5ChangeFM.downLoad(downLoadUrl: String) {
    val savePath = PathUtils.getExternalAppCachePath()
    // A leftover file at selfVM.originalFileName is deleted before downloading to that same path.
    val downFile = File("$savePath/${selfVM.originalFileName}")
    if (downFile.exists()) {
        downFile.delete()
    }
    // The key is "md5" plus a random number from 0 to 9999, so separate calls can draw the same
    // key.
    val uuid = "md5" + Random().nextInt(10000)
    DownLoadManager.downLoad(uuid, downLoadUrl, savePath, selfVM.originalFileName, false, object : OnDownLoadListener {
        override fun onDownLoadError(key: String, throwable: Throwable) {
            RecyclerViewUtils.logWithTag("下载失败$key", logTag)
            throwable.printStackTrace()
            throwable.message?.let { ToastUtil.showToast(it) }
            selfVM.isChanging.set(false)
        }

        override fun onDownLoadPrepare(key: String) {
            RecyclerViewUtils.logWithTag("下载准备$key", logTag)
        }

        override fun onDownLoadSuccess(key: String, path: String, size: Long) {
            RecyclerViewUtils.logWithTag("下载成功$path", logTag)
            // The MD5 is taken from the path the manager reports, not from downFile.
            selfVM.oldMd5Label.set("旧MD5 : ${FileUtils.getFileMD5ToString(File(path))}")
            // With a null handler the safe call sends nothing.
            handler?.sendEmptyMessage(11)
        }

        override fun onUpdate(key: String, progress: Int, currentSize: Long, totalSize: Long, done: Boolean) {
            // While the dialog is hidden, progress is only logged.
            if (progressDialog.isShowing)
                progressDialog.updateProgress(progress, "正在解析视频")
            RecyclerViewUtils.logWithTag(progress.toString(), "下载进度")
        }

        override fun onDownLoadPause(key: String) {
        }
    })
}
