package com.fennolor.videormlogou.net.download

/**
 * What a download under [key] reports, on the main thread.
 */
interface OnDownLoadListener {
    fun onDownLoadPrepare(key: String)

    /** [progress] in percent of [totalSize] bytes (-1 when the server gives no size); [done] on the last call. */
    fun onUpdate(key: String, progress: Int, downLoadedSize: Long, totalSize: Long, done: Boolean)

    fun onDownLoadSuccess(key: String, path: String, size: Long)

    fun onDownLoadError(key: String, throwable: Throwable)

    /** The download was stopped (its coroutine cancelled) before it finished. */
    fun onDownLoadPause(key: String)
}
