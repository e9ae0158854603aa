/*
 * Looks up a library item by uid in the local database and, when it is found, fills the view
 * model's file, name, path and status fields from it.
 */
package app.vm.callback

import android.text.TextUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.db.AppDataBase
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.vm.Video2AudioActVM

suspend fun findLibItemByUid(fileChoosed: String, vm: Video2AudioActVM) {
    val item = AppDataBase.getInstance().libItemDao().getLibItemByUid(fileChoosed)
    // When no item matches, every field keeps its previous value.
    if (item != null) {
        vm.selectedFile.set(item)
        vm.progressText.set(
            GeneralUtil.getFileType(item.fileName)
        )
        vm.fileName.set(
            GeneralUtil.removeFileType(item.fileName)
        )
        vm.inputPath.set(item.fileAudioPath)
        // With an empty audio path, the file name becomes the output name; otherwise the audio
        // path becomes the output path, and the other field stays unchanged.
        if (TextUtils.isEmpty(item.fileAudioPath)) {
            vm.outputName.set(item.fileName)
        } else {
            vm.outputPath.set(item.fileAudioPath)
        }
        // converting is set from App.isVip.
        vm.converting.set(
            App.isVip
        )
    }
}
