package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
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

    // 解析出的视频地址
    val parsedVideoUrl: ObservableField<String> = ObservableField("")

    // 视频下载地址
    val downloadUrl: ObservableField<String> = ObservableField("")

    // 旧MD5标签文本
    val oldMd5Label: ObservableField<String> = ObservableField(oldMd5Text)

    // 新MD5标签文本
    val newMd5Label: ObservableField<String> = ObservableField("新MD5:")

    /**
     * Starts empty, holds the path of the changed video once a change finishes.
     */
    val resultVideoPath: ObservableField<String> = ObservableField("")

    // 支持列表
    val supportList: ObservableField<List<SupportBeanItem>> = ObservableField()

    // 加载状态
    val isChanging: ObservableField<Boolean> = ObservableField(false)
}
