/*
 * Downloads one URL into a file on the IO dispatcher, switching to the main thread for every
 * listener call. downLoad reports prepare first, then either success for an existing file or a
 * read loop of progress updates, a final done update and success; failures delete the partial file
 * and report an error, while cancellation deletes it, reports pause and rethrows.
 */
package com.fennolor.videormlogou.net.download

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Downloads a URL to a file over OkHttp, reporting progress and the outcome to a listener.
 */
object DownLoadManager {

    /**
     * One shared client for all downloads, so calls reuse its connection pool.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    /**
     * Saves [url] as [saveDir]/[fileName]. An existing file of that name is kept and reported as
     * downloaded unless [reDownload]. Returns when the download has ended.
     */
    suspend fun downLoad(
        key: String,
        url: String,
        saveDir: String,
        fileName: String,
        reDownload: Boolean,
        listener: OnDownLoadListener
    ) {
        val file = File(saveDir, fileName)
        withContext(Dispatchers.Main) { listener.onDownLoadPrepare(key) }
        // An empty existing file is fetched again, because its length must be above 0.
        if (file.exists() && file.length() > 0 && !reDownload) {
            withContext(Dispatchers.Main) { listener.onDownLoadSuccess(key, file.absolutePath, file.length()) }
            return
        }
        try {
            withContext(Dispatchers.IO) {
                file.parentFile?.mkdirs()
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("下载失败(${response.code})")
                    val body = response.body ?: throw IOException("下载失败(空内容)")
                    val total = body.contentLength()
                    var done = 0L
                    var lastProgress = -1
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(64 * 1024)
                            while (true) {
                                // Checks for cancellation between 64 KiB reads, since the blocking
                                // read itself does not respond to it.
                                ensureActive()
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                done += read
                                // For example, 3,500,000 of 10,000,000 bytes gives 35; with no
                                // known size (contentLength -1) progress stays 0.
                                val progress = if (total > 0) (done * 100 / total).toInt() else 0
                                // Only a change of whole percent reaches the listener, so at most
                                // 101 progress calls arrive for a sized body.
                                if (progress != lastProgress) {
                                    lastProgress = progress
                                    withContext(Dispatchers.Main) { listener.onUpdate(key, progress, done, total, false) }
                                }
                            }
                        }
                    }
                    withContext(Dispatchers.Main) { listener.onUpdate(key, 100, done, total, true) }
                }
            }
            withContext(Dispatchers.Main) { listener.onDownLoadSuccess(key, file.absolutePath, file.length()) }
        } catch (e: CancellationException) {
            file.delete()
            // NonCancellable lets this main-thread call run even though the coroutine is already
            // cancelled; the exception is then rethrown so cancellation continues upward.
            withContext(NonCancellable + Dispatchers.Main) { listener.onDownLoadPause(key) }
            throw e
        } catch (e: Exception) {
            file.delete()
            withContext(Dispatchers.Main) { listener.onDownLoadError(key, e) }
        }
    }
}
