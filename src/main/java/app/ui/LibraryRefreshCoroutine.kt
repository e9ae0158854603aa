package app.ui

import com.fennolor.videormlogou.act.Video2AudioAct
import com.fennolor.videormlogou.db.AppDataBase
import event.BindEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the selected file in the library database and posts a
 * REFRESH_FILE_LIB event.
 */
suspend fun Video2AudioAct.refreshLibrary() {
    val li = selfVM.selectedFile.get()
    // Throws NullPointerException when no file is selected; the event posts only after insert
    // returns.
    AppDataBase.getInstance().libItemDao().updateLibItem(li!!)
    postEvent(BindEvent("REFRESH_FILE_LIB", true))
}

/** [refreshLibrary] as the block Video2AudioAct launches. */
class LibraryRefreshCoroutine(private val act: Video2AudioAct) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = act.refreshLibrary()
}
