/*
 * Receives callbacks from an RxFFmpeg run and logs cancel, error and finish through
 * RecyclerViewUtils.logWithTag, while progress is ignored. Being a lifecycle observer, it disposes
 * the run when its owner is destroyed, once it is added to that lifecycle.
 */
package com.fennolor.videormlogou.widget

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import util.RecyclerViewUtils
import io.microshow.rxffmpeg.RxFFmpegSubscriber

class VideoRxFFmpegSubscriber : RxFFmpegSubscriber() ,DefaultLifecycleObserver {

    override fun onProgress(progress: Int, progressTime: Long) {

    }

    override fun onCancel() {
        RecyclerViewUtils.logWithTag("FFmpeg=onCancel","video-rm-logo-util-project")
    }

    override fun onError(message: String?) {
        RecyclerViewUtils.logWithTag("FFmpeg=onError","video-rm-logo-util-project")
        // The error text is logged separately, tagged with the event name, and only when non-null.
        message?.let { RecyclerViewUtils.logWithTag(it,"FFmpeg=onError") }
    }

    override fun onFinish() {
        RecyclerViewUtils.logWithTag("FFmpeg=onFinish","video-rm-logo-util-project")
    }

    // Stop the running FFmpeg task when the owner is destroyed
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        dispose()
    }
}
