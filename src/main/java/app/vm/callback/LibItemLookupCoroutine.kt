/*
 * Looks up a stored task by uid in the local database, copies its name and paths into the
 * Audio2WordActVM, and then either loads its existing transcript or uploads its audio for
 * transcription. The database read and the duration read run on the caller's dispatcher, while the
 * checks, toasts and the vm.request call run on the main thread. On success the returned sentences
 * are joined, written to a cache text file, and that path is recorded on the task held in
 * vm.audioTask. Request failures are shown through ShowErrorMessage.
 */
package app.vm.callback

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.PathUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.db.AppDataBase
import com.fennolor.videormlogou.ext.request
import com.fennolor.videormlogou.net.apiService
import com.fennolor.videormlogou.util.FileMD5Util
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.vm.Audio2WordActVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import toast.ToastUtil
import java.io.File

/**
 * 根据 uid 在本地库查找任务（已转写则恢复数据，否则走网络转写）
 */
class LibItemLookupCoroutine(private val uid: String, private val vm: Audio2WordActVM) {

    suspend operator fun invoke() {
        // A null result for an unknown uid ends the call with nothing set.
        AppDataBase.getInstance().libItemDao().getLibItemByUid(uid)?.let { libItem ->
            vm.audioTask.set(libItem)
            vm.titleText.set(GeneralUtil.removeFileType(libItem.fileName))
            vm.outputText.set(libItem.fileAudioPath)
            vm.isConverting.set(App.isVip)
            // A null duration is treated as 0 below, so it never blocks the upload.
            val duration = FileMD5Util.getDuration(libItem.fileAudioPath)
            withContext(Dispatchers.Main) {
                // An existing transcript file takes priority over both the length limit and the
                // upload.
                if (ToastUtil.isFileExists(libItem.fileTextPath)) {
                    // 已转写过，直接读取结果
                    vm.inputText.set(FileIOUtils.readFile2String(libItem.fileTextPath))
                } else if ((duration ?: 0) > 600000) {
                    // Reached when the duration exceeds 600000, the 10-minute limit this message
                    // names; exactly 600000 still uploads.
                    ToastUtil.showToast("最大提取时长不能超过10分钟")
                } else {
                    if (libItem.fileAudioPath.isEmpty()) {
                        ToastUtil.showToast("音频文件不存在")
                    } else {
                        val audioPath = libItem.fileAudioPath
                        val file = File(audioPath)
                        // The media type is "audio/" plus the path's file type; if OkHttp cannot
                        // parse it, the part is sent without a content type.
                        val mediaType = ("audio/" + GeneralUtil.getFileType(audioPath)).toMediaTypeOrNull()
                        val requestFile = file.asRequestBody(mediaType)
                        // Sent as the multipart form field "audio", carrying the file's own name.
                        val body = MultipartBody.Part.createFormData(
                            "audio",
                            GeneralUtil.getFileName(audioPath),
                            requestFile
                        )
                        vm.request(
                            block = { apiService.audioFile2String(body) },
                            success = { bean ->
                                if (bean?.sentences?.isNotEmpty() == true) {
                                    // Sentence texts are joined in response order with no
                                    // separator.
                                    val text = StringBuffer()
                                    for (s in bean.sentences) {
                                        text.append(s.text)
                                    }
                                    val outPath = PathUtils.getExternalAppCachePath() + "/Audio2txOfAu" + GeneralUtil.getCreateTimeShort() + ".txt"
                                    // Only a successful write records the path on the task; the
                                    // text is shown in the view model either way.
                                    if (FileIOUtils.writeFileFromString(outPath, text.toString())) {
                                        vm.audioTask.get()?.fileTextPath = outPath
                                        vm.errorMsg.set(outPath)
                                    }
                                    vm.inputText.set(text.toString())
                                } else {
                                    ToastUtil.showToast("未识别到内容")
                                }
                            }, error = ShowErrorMessage
                        )
                    }
                }
            }
        }
    }
}
