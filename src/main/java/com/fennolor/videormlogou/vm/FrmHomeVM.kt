/*
 * Holds the home screen's feature entries: homeItems is the observable list for binding, and
 * itemsJson is a fixed JSON array describing the entries.
 */
package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.beans.HomeUIItemsBean

class FrmHomeVM : BaseViewModel() {
    /**
     * Starts null until a list is set.
     */
    val homeItems = ObservableField<List<HomeUIItemsBean>>()
    /**
     * Holds nine entries, each with id, name, desc, image, index and ifshow. Every ifshow is 1,
     * and index values repeat (2 and 4 each appear twice) and are not in list order, so sorting by
     * index leaves ties.
     */
    val itemsJson =
        "[{\"id\":\"video\",\"name\":\"视频提取\",\"desc\":\"短链接一键提取\",\"image\":\"https://cdn.example/image/config/video.png\",\"index\":3,\"ifshow\":1},{\"id\":\"md5\",\"name\":\"MD5修改\",\"desc\":\"避免被判定为重复视频\",\"image\":\"https://cdn.example/image/config/md5.png\",\"index\":2,\"ifshow\":1},{\"id\":\"water\",\"name\":\"一键去水印\",\"desc\":\"支持众多短视频平台\",\"image\":\"https://cdn.example/image/config/water.png\",\"index\":1,\"ifshow\":1},{\"id\":\"videowater\",\"name\":\"视频去水印\",\"desc\":\"本地视频水印擦除\",\"image\":\"https://cdn.example/image/config/1695868471236.png\",\"index\":9,\"ifshow\":1},{\"id\":\"audio\",\"name\":\"视频提取音频\",\"desc\":\"支持平台短链和本地上传\",\"image\":\"https://cdn.example/image/config/audio.png\",\"index\":2,\"ifshow\":1},{\"id\":\"letter\",\"name\":\"视频提取文字\",\"desc\":\"视频提取文字和字幕\",\"image\":\"https://cdn.example/image/config/letter.png\",\"index\":4,\"ifshow\":1},{\"id\":\"wordtoaudio\",\"name\":\"文字转语音\",\"desc\":\"真人配音\",\"image\":\"https://cdn.example/image/config/wordtoaudio.png\",\"index\":4,\"ifshow\":1},{\"id\":\"onecreate\",\"name\":\"一键降低重复度\",\"desc\":\"提升短视频的原创度\",\"image\":\"https://cdn.example/image/config/ycd.png\",\"index\":6,\"ifshow\":1},{\"id\":\"sensitive\",\"name\":\"敏感词检测\",\"desc\":\"降低账号被限流风险\",\"image\":\"https://cdn.example/image/config/sensitive.png\",\"index\":5,\"ifshow\":1}]"
}
