package app.ui

import com.fennolor.videormlogou.act.Video2AudioAct
import com.fennolor.videormlogou.db.AppDataBase
import event.BindEvent

/**
 * Stores the selected file in the library database and posts a
 * REFRESH_FILE_LIB event.
 */
suspend fun Video2AudioAct.refreshLibrary() {
    val li = selfVM.selectedFile.get()
    // Throws NullPointerException when no file is selected; the event posts only after insert
    // returns.
    AppDataBase.getInstance().libItemDao().insertLibItem(li!!)
    postEvent(BindEvent("REFRESH_FILE_LIB", true))
}
