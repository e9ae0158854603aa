/*
 * Holds the state of the link-parsing screen and asks the server to resolve a pasted link.
 * getRmVideoUrl validates the input and skips the request when the input equals lastUrl. Otherwise
 * a successful response fills either imageList or videoUrl and downloadUrl. A 4031 error goes out
 * through vipDialogEvent instead of a toast. getSupportIcons shows the cached platform icons
 * first, then replaces and re-caches them from the network when the stored config allows it.
 */
package com.fennolor.videormlogou.frm

import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.beans.ConfigAllBeans
import com.fennolor.videormlogou.beans.SupportBeanItem
import com.fennolor.videormlogou.ext.request
import com.fennolor.videormlogou.net.apiService
import com.fennolor.videormlogou.util.SPUtil
import toast.ToastUtil

/**
 * 视频去水印Fragment 视图模型
 */
class RmVideoTagVM : BaseViewModel() {

    /**
     * Input field read by getRmVideoUrl.
     */
    val url = ObservableField<String>()

    // 支持的平台图标
    val supportIcons = ObservableField<List<SupportBeanItem>?>()
    val videoUrl = ObservableField("")
    val imageList = arrayListOf<String>()
    val downloadUrl = ObservableField("")

    //点击解析按钮的次数
    val clickCount = ObservableField(1)
    /**
     * When the input equals this value, no request is made and only clickCount is incremented.
     */
    val lastUrl = ObservableField("")

    // 一键去水印按钮文本
    val watermarkButtonText = ObservableField("一键去水印")

    // VIP对话框事件
    val vipDialogEvent = MutableLiveData<Boolean>(false)

    /**
     * Sent as the second argument of getAfterTagVideoUrl.
     */
    var page = 1

    /**
     * 获取视频去水印地址
     */
    fun getRmVideoUrl() {
        if (ToastUtil.isValid(url.get())) {
            // 从网络中获取视频地址
            val urlString = url.get() ?: ""
            // A null field becomes "" and is reported as an unrecognized address.
            val isEmpty = urlString.isEmpty()
            if (isEmpty) {
                ToastUtil.showToast("未识别到视频地址，可手动修改仅保留网址部分")
                return
            } else {
                // True when the input equals lastUrl, for example when the same link is submitted
                // twice.
                val notEmpty = TextUtils.equals(lastUrl.get(), urlString)
                if (notEmpty) {

                    clickCount.set(clickCount.get()?.plus(1))
                } else {
                    // 网络请求
                    request({ apiService.getAfterTagVideoUrl(urlString, page) }, {
                        // 此时代表视频解析成功
                        if (it?.url != null || !it?.images.isNullOrEmpty()) {
                            // Images win: a response with both images and a url replaces imageList
                            // and leaves videoUrl and downloadUrl at their earlier values. A
                            // response with only a url clears the list and sets both video fields.
                            if (!it?.images.isNullOrEmpty()) {
                                imageList.clear()
                                imageList.addAll(it?.images!!)
                            } else {
                                imageList.clear()

                                // 普通视频
                                videoUrl.set(it?.url)
                                downloadUrl.set(it?.down)
                            }
                            // Incremented after each successful parse, just as on a repeated link.
                            clickCount.set(clickCount.get()?.plus(1))

                        } else {
                            // A response with neither a url nor images shows its title as the
                            // message.
                            ToastUtil.showToast(it?.title)
                        }
                    }, {
                        if (it.errCode == 4031) {
                            // postValue lets this be raised from a non-main thread; the screen
                            // observes it to open the VIP dialog.
                            vipDialogEvent.postValue(true)
                        } else {
                            ToastUtil.showToast(it.errorMsg)
                        }


                    }, true)

                }

            }
        } else {
            ToastUtil.showToast("请粘贴链接到输入框")
        }


    }

    fun getSupportIcons() {

        // With no stored config the flag defaults to "1", so icons are shown.
        val config = SPUtil.vipConfig
        val flag =
            if (!TextUtils.isEmpty(config)) GsonUtils.fromJson(
                config,
                ConfigAllBeans::class.java
            ).support_platform_show.config
            else "1"

        // Any other flag leaves supportIcons unchanged and makes no request.
        if (flag == "1") {
            // Cached icons appear at once. On success the fresh list replaces them and is saved as
            // JSON; the empty failure callback keeps the cached list.
            supportIcons.set(SPUtil.supportIconList)
            request({ apiService.getSupportIcons() }, {
                supportIcons.set(it)
                val listString = GsonUtils.toJson(it)
                SPUtil.putSupportIconList(listString)
            }, {

            })
        }

    }
}
