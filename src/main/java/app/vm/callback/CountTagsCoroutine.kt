/*
 * Counts closing font tags in an HTML string and stores the total in the view model's error count,
 * logging each step.
 */
package app.vm.callback

import util.RecyclerViewUtils
import com.fennolor.videormlogou.vm.MganWordVideoVM

suspend fun countTags(html: String, vm: MganWordVideoVM) {
    RecyclerViewUtils.logWithTag("测试数量开始", "video-rm-logo-util-project")
    var indexFind = html.indexOf("</font>")
    var countTemp = 0
    while (indexFind != -1) {
        countTemp++
        indexFind = html.indexOf("</font>", indexFind + 1)
        RecyclerViewUtils.logWithTag("测试数量进行", "video-rm-logo-util-project")
    }
    RecyclerViewUtils.log("测试数量${countTemp}")
    vm.errorCount.set(countTemp)
}
