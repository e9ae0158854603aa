/*
 * Holds state for a mixed-cut screen and resolves a pasted share link into a download link.
 * loadVideoByUrl toasts on empty input, otherwise asks getAfterTagVideoUrl and, unless the reply
 * lacks a url or is an image post, puts its down field into downloadUrl. It then lowers
 * App.freeTimes[6], the slot MainVM fills from server type 7. useTimes suspends on
 * reduceTypeCount.
 */
package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.beans.CutVideoTask
import com.fennolor.videormlogou.beans.FFCutTask
import com.fennolor.videormlogou.ext.request
import com.fennolor.videormlogou.net.apiService
import app.vm.callback.reduceTypeCount
import toast.ToastUtil

class MultiHCActVM : BaseViewModel() {

    val isBusy = ObservableField<Boolean>(false)

    val defaultFileName = "multiCutOr1.mp4"

    val downloadUrl: ObservableField<String> = ObservableField()

    val retryCount: ObservableField<Int> = ObservableField(1)

    val videoPathResult = ObservableField<String>()

    var isStop = false

    /**
     * Both tasks start with position -1, an empty path and zero duration. Only previewTask can be
     * replaced.
     */
    val cutTask = CutVideoTask(
        type = 1,
        position = -1,
        videoPath = "",
        totalDuration = 0.toLong(),
        clipWeight = 0,
        sort = 0
    )

    var previewTask = CutVideoTask(
        type = 0,
        position = -1,
        videoPath = "",
        totalDuration = 0.toLong(),
        clipWeight = 0,
        sort = 0
    )

    val taskList: ArrayList<FFCutTask> = arrayListOf()

    val isLoading = ObservableField<Boolean>(false)

    var taskCount = 0

    // 扣除一次混剪次数
    suspend fun useTimes() = reduceTypeCount()

    // 获取视频链接
    fun loadVideoByUrl(urlPast: String) {

        if (urlPast.isEmpty()) {
            ToastUtil.showToast("未识别到视频地址，可手动修改仅保留网址部分")
        } else {
            request({
                apiService.getAfterTagVideoUrl(urlPast, 7)
            }, {

                // A null reply and a reply without url both end here, before the counter below is
                // touched.
                if (it?.url == null) {
                    ToastUtil.showToast("链接错误")
                    return@request
                }

                if (it.images != null && it.images.size > 0) {
                    ToastUtil.showToast("请粘平台的视频链接")
                } else {
                    downloadUrl.set(
                        it.down
                    )
                }

                // Runs for every reply that has a url, including the image-post case that sets no
                // link.
                App.freeTimes[6]--

            }, { e ->
                if (e.errCode == 4031) {
                    // Code 4031 shows no toast and only bumps retryCount, which starts at 1, so
                    // the first such error makes it 2.
                    retryCount.set(retryCount.get()?.plus(1))
                } else {
                    ToastUtil.showToast(e.errorMsg)
                }
            }, true)
        }
    }
}
