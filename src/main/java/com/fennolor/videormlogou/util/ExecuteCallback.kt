package com.fennolor.videormlogou.util

import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback

/**
 * Completion callback of an FFmpeg session: sessionSuss, sessionCancel or sessionFail by its
 * return code, then sessionComplete. Runs on the session's background thread.
 */
open class ExecuteCallback : FFmpegSessionCompleteCallback {
    override fun apply(session: FFmpegSession) {
        val returnCode = session.returnCode
        when {
            returnCode.isValueSuccess -> sessionSuss(session)
            returnCode.isValueCancel -> sessionCancel(session)
            else -> sessionFail(session)
        }
        sessionComplete(session)
    }

    open fun sessionSuss(session: FFmpegSession) {}

    open fun sessionFail(session: FFmpegSession) {}

    open fun sessionCancel(session: FFmpegSession) {}

    open fun sessionComplete(session: FFmpegSession) {}
}
