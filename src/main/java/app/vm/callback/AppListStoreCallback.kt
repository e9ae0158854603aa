package app.vm.callback

import com.fennolor.videormlogou.App

internal object AppListStoreCallback : (List<*>?) -> Unit {
    override fun invoke(p1: List<*>?) {
        // Stores the list as-is, including null, and its elements are untyped.
        App.homeItemList = p1
    }
}
