/*
 * Holds a bindable title with a fixed default and a save path that is fetched once, when the view
 * model is built.
 */
package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField

import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.util.GeneralUtil

class VideoFullActVM : BaseViewModel() {
    val title = ObservableField("下载视频")
    val savePath = GeneralUtil.getDCIMPath()
}
