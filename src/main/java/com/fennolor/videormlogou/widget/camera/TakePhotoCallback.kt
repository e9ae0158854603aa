/*
 * Passes CameraX save results to the controller's result handler, reporting a failure with the
 * exception message or a success with the saved URI as text and value.
 */
package com.fennolor.videormlogou.widget.camera

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import camera.CameraController

class TakePhotoCallback(private val callback:CameraController) : ImageCapture.OnImageSavedCallback {
    override fun onError(exc: ImageCaptureException) {
        // Nothing is reported when resultHandler is null.
        callback.resultHandler?.onResult(false, "${exc.message}",null)
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        val path = output.getSavedUri()

        // A null saved URI becomes the text "null" here.
        callback.resultHandler?.onResult(true, "${path.toString()}",output.getSavedUri())
    }
}
