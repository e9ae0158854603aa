/*
 * Pushes a processing percentage to the loading dialog: with currentIndex 10 and 4 tasks left,
 * (10-4)/10*100 gives 60.
 */
package app.ui

import com.fennolor.videormlogou.act.MultiCutAct

class MultiCutFinalProgressCoroutine(private val act: MultiCutAct){
   suspend fun run(){
       val vm =act.selfVM
       val currentIndex = vm.currentIndex - vm.taskList.size
       val percent = currentIndex.toFloat() / vm.currentIndex.toFloat() * 100
       act.getLoadingDialog().updateProgressDefaults("视频处理中...", percent.toInt())
   }
}
