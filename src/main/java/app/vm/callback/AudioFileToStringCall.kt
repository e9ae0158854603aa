/*
 * Suspending call that uploads an audio multipart part through the service's audioFile2String
 * request.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService
import okhttp3.MultipartBody

suspend fun voice2str(body: MultipartBody.Part) =apiService.audioFile2String(body)
