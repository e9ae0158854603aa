/*
 * Suspending call that forwards an audio multipart part to the service's audioFile2String request.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService
import okhttp3.MultipartBody

suspend fun video2str(body: MultipartBody.Part) =apiService.audioFile2String(body)
