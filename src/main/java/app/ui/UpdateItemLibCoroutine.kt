/*
 * Writes the view model's current audio task back to the library table, then posts a refresh event
 * so listeners can reload the file library.
 */
package app.ui

import com.fennolor.videormlogou.act.Audio2WordAct
import com.fennolor.videormlogou.db.AppDataBase
import com.fennolor.videormlogou.vm.Audio2WordActVM
import event.BindEvent

suspend fun UpdateItemLibCoroutine(act: Audio2WordAct) {
    val viewModel: Audio2WordActVM = act.selfVM
    val item = viewModel.audioTask.get()
    // audioTask must hold an item before this runs, because a null value throws here.
    AppDataBase.getInstance().libItemDao().updateLibItem(item!!)
    act.postEvent(BindEvent("REFRESH_FILE_LIB", true))
}
