/*
 * Loads the file list in the caller's coroutine context, then switches to the main dispatcher to
 * hand the list to the adapter.
 */
package app.ui

import com.fennolor.videormlogou.act.AllVIFileAct
import com.fennolor.videormlogou.util.GeneralUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GetAllFilesCoroutine(act: AllVIFileAct) {
    val exist = GeneralUtil.getAllVIFiles(act, act.sourcePath)
    // Adapter updates touch views, so they must run on the main thread.
    withContext(Dispatchers.Main) {
        act.adapter.setList(exist)
    }
}
