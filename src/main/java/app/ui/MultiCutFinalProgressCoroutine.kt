package app.ui

import com.fennolor.videormlogou.act.MultiCutAct

class MultiCutFinalProgressCoroutine(private val act: MultiCutAct){
   suspend fun run(){
       val vm =act.selfVM
       val currentIndex = vm.taskCount - vm.taskList.size
       // With taskCount 10 and taskList size 4: 6 / 10 * 100 = 60.
       val percent = currentIndex.toFloat() / vm.taskCount.toFloat() * 100
       act.loadingDialog.showProgress("视频处理中...", percent.toInt())
   }
}
