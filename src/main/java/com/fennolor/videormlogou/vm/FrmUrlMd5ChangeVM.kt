package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import com.blankj.utilcode.util.PathUtils
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.beans.SupportBeanItem

class FrmUrlMd5ChangeVM : BaseViewModel() {

    /**
     * Also the starting value of oldMd5Label, so the label can be reset to this prompt.
     */
    val oldMd5Text = "旧MD5:添加视频修改MD5值"
    val originalFileName = "originalVideo.mp4"

    // 输入的URL
    val videoUrl: ObservableField<String> = ObservableField("")

    // 旧MD5值
    val oldMd5: ObservableField<String> = ObservableField("")

    // 新MD5值
    val newMd5: ObservableField<String> = ObservableField("")

    // 旧MD5标签文本
    val oldMd5Label: ObservableField<String> = ObservableField(oldMd5Text)

    // 新MD5标签文本
    val newMd5Label: ObservableField<String> = ObservableField("新MD5:")

    /**
     * Starts empty, separate from newMd5, until a change finishes.
     */
    val resultMd5: ObservableField<String> = ObservableField("")

    // 支持列表
    val supportList: ObservableField<List<SupportBeanItem>> = ObservableField()

    init {
        ObservableField(PathUtils.getExternalAppCachePath() + "/originalVideo.mp4")
    }

    // 加载状态
    val isChanging: ObservableField<Boolean> = ObservableField(false)
}
