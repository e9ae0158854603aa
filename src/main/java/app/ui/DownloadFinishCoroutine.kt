/*
 * Shows the user a download-finished message, closes the progress dialog, then asks the album to
 * refresh for the saved path.
 */
package app.ui

import com.fennolor.videormlogou.act.VideoFullAct
import com.fennolor.videormlogou.util.GeneralUtil
import toast.ToastUtil

fun DownloadFinishCoroutine(act: VideoFullAct) {

    if (act.currentIndex == act.totalCount) {
        ToastUtil.showToast("下载完成,图片已经保存到相册")
    } else {
        // The failure count is totalCount minus currentIndex. For example, 10 items with
        // currentIndex 7 reports 3 failures.
        ToastUtil.showToast("下载完成,失败" + (act.totalCount - act.currentIndex) + "次,图片已经保存到相册")
    }
    act.progressDialog.dismiss()
    GeneralUtil.updateAblumRefresh(act, act.savedPath ?: "")

}
