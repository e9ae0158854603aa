/*
 * Assigns a possibly null home item list to the shared App.homeItemList, replacing whatever it
 * held.
 */
package app.vm.callback

import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.beans.HomeUIItemsBean

internal object AppListStoreCallback : (List<HomeUIItemsBean>?) -> Unit {
    override fun invoke(items: List<HomeUIItemsBean>?) {
        App.homeItemList = items
    }
}
