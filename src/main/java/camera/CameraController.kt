/*
 * Drives CameraX for one screen. start asks for the process camera provider; once it is ready, on
 * the main thread, startCamera builds a 4:3 preview, a 4:3 maximum-quality photo capture and a
 * highest-quality video recorder. bindCamera then attaches all three to the activity's lifecycle.
 * switchCamera flips the lens option and rebuilds. takePhoto and startRecord write into a given
 * file and report through resultHandler, and a recording lasts until stopRecord. onReady hears
 * true after each successful bind, and false when setup throws inside start's listener.
 */
package camera

import android.net.Uri
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.fennolor.videormlogou.widget.camera.TakePhotoCallback
import com.google.common.util.concurrent.ListenableFuture
import java.io.File

/**
 * The watermark camera on CameraX: preview, photo and video bound to the activity's lifecycle,
 * front or back lens. Photos and videos are reported to [resultHandler].
 */
class CameraController(
    var activity: FragmentActivity?,
    var previewView: PreviewView?,
    var options: CameraOptions?
) {
    /**
     * For videos, msg is the saved file's absolute path on success or an error text on failure,
     * and uri is the recorder's output uri.
     */
    fun interface ResultHandler {
        fun onResult(success: Boolean, msg: String, uri: Uri?)
    }

    var resultHandler: ResultHandler? = null
    /** Told whether the camera could be opened. */
    var onReady: ((Boolean) -> Unit)? = null
    var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    var cameraProvider: ProcessCameraProvider? = null
    var preview: Preview? = null
    var imageCapture: ImageCapture? = null
    var videoCapture: VideoCapture<Recorder>? = null
    private var camera: Camera? = null
    private var recording: Recording? = null

    fun start() {
        // With no activity nothing starts and onReady is never called.
        val act = activity ?: return
        cameraProviderFuture = ProcessCameraProvider.getInstance(act).also {
            it.addListener({
                try {
                    startCamera()
                } catch (e: Exception) {
                    // Any exception from getting the provider, building the use cases or binding
                    // them ends here and is reported as not ready.
                    onReady?.invoke(false)
                }
            }, ContextCompat.getMainExecutor(act))
        }
    }

    /** Builds the use cases and binds them with the chosen lens. */
    private fun startCamera() {
        // get() returns at once here, because start calls this only from the future's completion
        // listener.
        cameraProvider = cameraProviderFuture?.get()
        preview = Preview.Builder().setTargetAspectRatio(AspectRatio.RATIO_4_3).build().also {
            it.setSurfaceProvider(previewView?.surfaceProvider)
        }
        imageCapture = ImageCapture.Builder().setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY).build().also {
                it.flashMode = ImageCapture.FLASH_MODE_OFF
            }
        // Asks for the highest quality the device offers, falling back to the nearest lower one
        // when needed.
        val recorder = Recorder.Builder().setQualitySelector(
            QualitySelector.from(Quality.HIGHEST, FallbackStrategy.higherQualityOrLowerThan(Quality.HIGHEST))
        ).build()
        videoCapture = VideoCapture.withOutput(recorder)
        // Null options, or the flag false, pick the back lens.
        val lens = if (options?.useFrontCamera == true) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
        bindCamera(CameraSelector.Builder().requireLensFacing(lens).build())
    }

    fun bindCamera(selector: CameraSelector) {
        // Returns quietly before the provider is ready, so onReady is not called in that case.
        val provider = cameraProvider ?: return
        val owner = activity ?: return
        // CameraX refuses to bind a use case that is still bound to another camera, so everything
        // bound before is released first.
        provider.unbindAll()
        camera = provider.bindToLifecycle(owner, selector, preview, imageCapture, videoCapture)
        onReady?.invoke(true)
    }

    fun switchCamera() {
        // The flag flips even before the camera is ready, so the first startCamera then opens the
        // other lens.
        options?.let { it.useFrontCamera = !it.useFrontCamera }
        // Builds new use cases for the new lens rather than rebinding the old ones. Before the
        // provider arrives, only the flag changes.
        if (cameraProvider != null) startCamera()
    }

    fun takePhoto(file: File) {
        val act = activity ?: return
        val capture = imageCapture
        if (capture == null) {
            // A call before the camera is built reports failure through resultHandler instead of
            // throwing.
            resultHandler?.onResult(false, "相机未就绪", null)
            return
        }
        // The outcome arrives on the main thread at TakePhotoCallback, which is given this
        // controller.
        capture.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(act), TakePhotoCallback(this))
    }

    fun startRecord(file: File) {
        val act = activity ?: return
        val capture = videoCapture
        if (capture == null) {
            resultHandler?.onResult(false, "相机未就绪", null)
            return
        }
        // Kept so stopRecord can end it. The listener acts only on the Finalize event, which ends
        // each recording and is delivered on the main thread.
        recording = capture.output.prepareRecording(act, FileOutputOptions.Builder(file).build())
            .start(ContextCompat.getMainExecutor(act)) { event ->
                if (event is VideoRecordEvent.Finalize) {
                    resultHandler?.onResult(!event.hasError(), if (event.hasError()) "录制失败" else file.absolutePath, event.outputResults.outputUri)
                }
            }
    }

    fun stopRecord() {
        recording?.stop()
        // Cleared, so a second stop does nothing.
        recording = null
    }
}
