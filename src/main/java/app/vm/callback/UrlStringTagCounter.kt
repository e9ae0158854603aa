/*
 * Counts the closing font tags in the given string and stores the total in the view model's
 * urlCount, logging as it goes.
 */
package app.vm.callback

import com.fennolor.videormlogou.vm.MganWordUrlVM
import util.RecyclerViewUtils

class UrlStringTagCounter(private val str:String,private val vm: MganWordUrlVM) {
    fun count(){
        RecyclerViewUtils.logWithTag("测试数量开始", "video-rm-logo-util-project")
        var count = 0
        var indexOf = str.indexOf("</font>")
        while (indexOf != -1) {
            count++
            indexOf = str.indexOf("</font>", indexOf + 1)
            RecyclerViewUtils.logWithTag("测试数量进行", "video-rm-logo-util-project")
        }
        RecyclerViewUtils.log("测试数量$count")
        vm.urlCount.set(count)
    }
}
