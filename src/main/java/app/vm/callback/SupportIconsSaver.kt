/*
 * Success callback for the icon list: it sets vm.supportList, then serializes the same list to
 * JSON with Gson and saves that string through SPUtil.
 */
package app.vm.callback

import com.blankj.utilcode.util.GsonUtils
import com.fennolor.videormlogou.beans.SupportBeanItem
import com.fennolor.videormlogou.util.SPUtil
import com.fennolor.videormlogou.vm.FrmUrlMd5ChangeVM

/**
 * 图标列表接口成功：更新列表并缓存至 SP
 */
class SupportIconsSaver(private val vm: FrmUrlMd5ChangeVM) : (List<SupportBeanItem>) -> Unit {

    override fun invoke(data: List<SupportBeanItem>) {
        vm.supportList.set(data)
        val list = GsonUtils.toJson(data)
        SPUtil.putSupportIconList(list)
    }
}
