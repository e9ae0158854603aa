/*
 * Downloads downLoadUrl into the app's external cache under the view model's fileName and shows
 * progress in fm.progressDialog. On success the saved path replaces fm.extractUrl, which
 * AnalyzeAudioTypeContinuation later reads, and message 13 goes to fm's handler. On failure the
 * loading flag is cleared and the view model's errorInfo is filled. fm.selfVM must be a
 * DSPUrlWordExtractVM or the casts throw.
 */
package app.download

import com.blankj.utilcode.util.PathUtils
import com.fennolor.videormlogou.frm.DSPUrlWordExtractFM2
import com.fennolor.videormlogou.net.download.DownLoadManager
import com.fennolor.videormlogou.net.download.OnDownLoadListener
import com.fennolor.videormlogou.vm.DSPUrlWordExtractVM
import toast.ToastUtil
import util.RecyclerViewUtils
import java.io.File

/**
 * @param downLoadUrl 下载链接
 */
class DownloadWordExtractContinuation(
    private val fm: DSPUrlWordExtractFM2,
    private val downLoadUrl: String
) {
    suspend fun invoke() {
        // 下载文件
        val mSaveName: String
        val fileSavePath = PathUtils.getExternalAppCachePath()
        mSaveName = (fm.selfVM as DSPUrlWordExtractVM).fileName
        // Removes any earlier file with the same name, so the new download never meets a leftover
        // one. The name matches the one passed to downLoad below.
        val deleteFile = File(fileSavePath + "/" + mSaveName)
        if (deleteFile.exists()) {
            deleteFile.delete()
        }
        DownLoadManager.downLoad(
            "wordExtra", downLoadUrl, fileSavePath, (fm.selfVM as DSPUrlWordExtractVM).fileName, false,
            object : OnDownLoadListener {
                override fun onDownLoadPrepare(key: String) {
                }

                override fun onUpdate(key: String, progress: Int, speed: Long, size: Long, done: Boolean) {
                    RecyclerViewUtils.logWithTag(progress.toString(), "下载进度")
                    // Progress reaches the dialog only while the dialog is on screen, but every
                    // value is still logged.
                    if (fm.progressDialog.isShowing()) {
                        fm.progressDialog.updateProgress(progress, "正在解析视频")
                    }
                }

                override fun onDownLoadSuccess(key: String, path: String, size: Long) {
                    RecyclerViewUtils.log("下载成功$path")
                    fm.extractUrl = path
                    fm.handler?.sendEmptyMessage(13)
                }

                override fun onDownLoadError(key: String, throwable: Throwable) {
                    RecyclerViewUtils.log("下载失败$key");
                    throwable.printStackTrace()
                    throwable.message?.let {
                        ToastUtil.showToast(it)
                    }
                    (fm.selfVM as DSPUrlWordExtractVM).isLoading.set(false)
                    (fm.selfVM as DSPUrlWordExtractVM).errorInfo.error = true
                    (fm.selfVM as DSPUrlWordExtractVM).errorInfo.errorMeg = throwable.message?:"解析错误201"
                }

                override fun onDownLoadPause(key: String) {
                }
            })
    }
}
