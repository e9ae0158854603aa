/*
 * Stores the loaded home item list in both the view model's homeItems and App.homeItemList,
 * passing a null list through unchanged.
 */
package app.vm.callback

import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.beans.HomeUIItemsBean
import com.fennolor.videormlogou.vm.FrmHomeVM

/**
 * 首页列表加载回调 — 获取列表成功
 */
class FrmHomeListCallback(
    private val vm: FrmHomeVM
) : (List<HomeUIItemsBean>?) -> Unit {

    override fun invoke(data: List<HomeUIItemsBean>?) {
        vm.homeItems.set(data)
        App.homeItemList = data
    }
}
