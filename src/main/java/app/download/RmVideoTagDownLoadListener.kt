/*
 * Drives the RmVideoTagFM progress dialog through a download. Prepare shows the dialog, progress
 * updates it, and error or success dismisses it. Success then opens RmMaskedVideoAct with the
 * local file path in the extra VIDEO_LOCAL_PATH.
 */
package app.download

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.fennolor.videormlogou.act.RmMaskedVideoAct
import com.fennolor.videormlogou.frm.RmVideoTagFM
import com.fennolor.videormlogou.net.download.OnDownLoadListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.RecyclerViewUtils
import toast.ToastUtil

class RmVideoTagDownLoadListener(private val mBinding : RmVideoTagFM): OnDownLoadListener {

    override fun onDownLoadError(key: String, throwable: Throwable) {
        RecyclerViewUtils.log("下载失败$key")
        throwable.printStackTrace()
        // A throwable without a message still dismisses the dialog but shows no toast.
        throwable.message?.let { ToastUtil.showToast(it) }
        mBinding.progressDialog.dismiss()
    }

    override fun onDownLoadPrepare(key: String) {
        mBinding.progressDialog.show()
    }

    override fun onDownLoadSuccess(key: String, path: String, size: Long) {
        RecyclerViewUtils.log("下载成功$path")
        // 下载成功后，更新UI
        mBinding.progressDialog.dismiss()
        // requireContext throws if the fragment is no longer attached when the download finishes.
        mBinding.startActivity(
            Intent(
                mBinding.requireContext(), RmMaskedVideoAct::class.java
            )
                .putExtra("VIDEO_LOCAL_PATH", path)
        )
    }

    override fun onDownLoadPause(key: String) {
    }

    override fun onUpdate(key: String, progress: Int, downLoadedSize: Long, totalSize: Long, reset: Boolean) {
        RecyclerViewUtils.logWithTag(progress.toString(), "下载进度")
        // The dialog update runs on Dispatchers.Main within the fragment's lifecycle scope, so
        // updates stop once that scope is cancelled.
        mBinding.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                mBinding.progressDialog.updateProgress(progress, "正在下载视频")
            }
        }
    }

}
