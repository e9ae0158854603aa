/*
 * Handles download callbacks for MinGUrlFM. On success it stores the path as the fragment's video
 * path and sends message 45 to its handler. On error it reports the failure and clears the
 * checking flag.
 */
package app.download

import com.fennolor.videormlogou.frm.MinGUrlFM
import com.fennolor.videormlogou.net.download.OnDownLoadListener
import com.fennolor.videormlogou.vm.MganWordUrlVM
import util.RecyclerViewUtils
import toast.ToastUtil

class MinGUrlDownLoadListener(private val mBinding : MinGUrlFM): OnDownLoadListener {

    override fun onDownLoadError(key: String, throwable: Throwable) {
        RecyclerViewUtils.log("下载失败$key")
        throwable.printStackTrace()
        // The toast is skipped when the throwable has no message.
        throwable.message?.let { ToastUtil.showToast(it) }
        (mBinding.selfVM as MganWordUrlVM).isChecking.set(false)
    }

    override fun onDownLoadPrepare(key: String) {
    }

    override fun onDownLoadSuccess(key: String, path: String, size: Long) {
        RecyclerViewUtils.log("下载成功$path")
        mBinding.videoPath = path
        mBinding.handler?.sendEmptyMessage(45)


    }

    override fun onDownLoadPause(key: String) {
    }

    /**
     * Progress is only logged, and no UI changes here.
     */
    override fun onUpdate(key: String, progress: Int, downLoadedSize: Long, totalSize: Long, reset: Boolean) {
        RecyclerViewUtils.logWithTag(progress.toString(), "下载进度")
    }
}
