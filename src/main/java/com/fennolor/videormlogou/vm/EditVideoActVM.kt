/*
 * Holds the editing page's state: processing and cancel flags, progress, and the paths of the
 * source, output, reverse and watermark files in the app's external cache. It also keeps an
 * insertion-ordered map from edit tasks to values.
 */
package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.PathUtils
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.beans.CheckStringBean

class EditVideoActVM : BaseViewModel() {
    var isProcessing = false
    var isCancelled = false
    val progress = ObservableField<Int>(1)
    var mode = 2

    init {
        ObservableField<String>()
    }

    val checkResult = MutableLiveData<CheckStringBean>()
    var videoPath = ""
    var outputPath = ""
    var reversePath = PathUtils.getExternalAppCachePath() + "/vReverse.mp4"
    val watermarkPath = PathUtils.getExternalAppCachePath() + "/sy.png"

    /** Points [reversePath] away from [videoPath], so a reversed video is reversed again into another file. */
    fun updateForwardPath() {
        val cache = PathUtils.getExternalAppCachePath()
        // Example: videoPath "<cache>/vReverse.mp4" gives "<cache>/vForward.mp4", while any other
        // path, including vForward.mp4, gives vReverse.mp4.
        reversePath = if (videoPath == "$cache/vReverse.mp4") "$cache/vForward.mp4" else "$cache/vReverse.mp4"
    }
    val taskMap = LinkedHashMap<EditTask, Any>()
    val taskStatus = MutableLiveData(-1)

    enum class EditTask {
        TASK_SHUIYIN,
        TASK_PRESS,
        TASK_MUTE,
        TASK_MIRROW,
        TASK_SPEED,
        TASK_MD5,
    }
}
