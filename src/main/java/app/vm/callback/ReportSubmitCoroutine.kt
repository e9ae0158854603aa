/*
 * Invoking uploads a report: its content, contact and list of multipart image parts go to
 * apiService.jubao.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService
import okhttp3.MultipartBody

/**
 * 提交举报（文件上传）
 */
class ReportSubmitCoroutine(
    private val content: String,
    private val contact: String,
    private val imageFiles: List<MultipartBody.Part>
) {

    suspend operator fun invoke() =
        apiService.jubao(content, contact, imageFiles)
}
