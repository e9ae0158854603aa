/*
 * When the marked text passes ToastUtil.isValid, counts its closing font tags on the IO dispatcher
 * within the view model's scope and posts the total to taskStatus. Invalid text starts nothing.
 */
package app.vm.callback

import androidx.lifecycle.viewModelScope
import app.coroutine.CoroutineUtil
import util.RecyclerViewUtils
import toast.ToastUtil
import com.fennolor.videormlogou.vm.EditVideoActVM
import kotlinx.coroutines.Dispatchers

class StartTagCountIfValid(private val vm: EditVideoActVM) : (String?) -> Unit {
    override fun invoke(markedText: String?) {
        if (ToastUtil.isValid(markedText)) {
            CoroutineUtil.launch(
                vm.viewModelScope,
                Dispatchers.IO, {
                    RecyclerViewUtils.logWithTag("测试数量开始", "video-rm-logo-util-project")
                    // The !! relies on isValid having rejected null. Each search starts one past
                    // the previous match, so "</font></font>" counts 2.
                    var indexFind = markedText!!.indexOf("</font>")
                    var countTemp = 0
                    while (indexFind != -1) {
                        countTemp++
                        indexFind = markedText.indexOf("</font>", indexFind + 1)
                        RecyclerViewUtils.logWithTag("测试数量进行", "video-rm-logo-util-project")
                    }
                    RecyclerViewUtils.log("测试数量${countTemp}")
                    // postValue is used because this block runs off the main thread on the IO
                    // dispatcher.
                    vm.taskStatus.postValue(countTemp)
                })
        }
    }
}
