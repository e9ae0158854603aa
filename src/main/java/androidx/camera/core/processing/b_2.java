/*
 * Runnable whose int kind picks what run() does with the stored target. Kinds 0 to 5 cast the
 * target and make one static call on one of six classes. Any other kind treats the target as a
 * CameraController. It fills the controller's provider, preview, imageCapture and videoCapture
 * fields, builds a lens selector, and then binds either through a coroutine on the activity's
 * lifecycle scope or directly. Every throwable raised by a branch passes through one catch and is
 * rethrown by sneakyThrow.
 */
package androidx.camera.core.processing;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.FallbackStrategy;
import androidx.camera.video.Quality;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;
import androidx.camera.view.PreviewView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.room.AutoCloser;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.QueryInterceptorDatabase;

import java.util.concurrent.Future;

import camera.CameraController;
import camera.CameraController.CameraStartCoroutine;
import camera.CameraOptions;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class b_2 implements Runnable {
    /**
     * Values 0 to 5 select a fixed call; every other value, negatives included, runs the camera
     * setup in the default branch.
     */
    public final int a;
    /**
     * Cast in run() to the type the chosen kind needs, so pairing a kind with the wrong target
     * fails with ClassCastException.
     */
    public final Object b;

    public b_2(int kind, Object target) {
        a = kind;
        b = target;
    }

    @Override
    public final void run() {
        // The catch covers all branches, so checked exceptions from Future.get() such as
        // ExecutionException or InterruptedException leave run() without being wrapped.
        try {
            switch (a) {
                case 0:
                    DefaultSurfaceProcessor.f((DefaultSurfaceProcessor) b);
                    return;
                case 1:
                    ((SettableSurface) b).decrementUseCount();
                    return;
                case 2:
                    ContentLoadingProgressBar.b((ContentLoadingProgressBar) b);
                    return;
                case 3:
                    AutoCloser.b((AutoCloser) b);
                    return;
                case 4:
                    MultiInstanceInvalidationClient.b((MultiInstanceInvalidationClient) b);
                    return;
                case 5:
                    QueryInterceptorDatabase.k((QueryInterceptorDatabase) b);
                    return;
                default:
                    {
                        CameraController controller = (CameraController) b;
                        Future providerFuture = controller.cameraProviderFuture;
                        // get() blocks this thread until the provider future completes; with no
                        // future the provider is set to null and setup still continues.
                        controller.cameraProvider = providerFuture != null ? (ProcessCameraProvider) providerFuture.get() : null;
                        Preview.Builder previewBuilder = new Preview.Builder();
                        CameraOptions options = controller.options;
                        Integer previewAspectRatio;
                        // The ratio is 0 when options exist and null otherwise, and the following
                        // checkNotNull throws NullPointerException on null, so this branch needs
                        // controller.options to be set before it runs.
                        if (options != null) {
                            previewAspectRatio = 0;
                        } else {
                            previewAspectRatio = null;
                        }
                        Intrinsics.checkNotNull(previewAspectRatio);
                        Preview preview = previewBuilder.setTargetAspectRatio(previewAspectRatio).build();
                        PreviewView previewView = controller.previewView;
                        // Without a previewView the preview is given a null surface provider.
                        preview.setSurfaceProvider(previewView != null ? previewView.getSurfaceProvider() : null);
                        controller.preview = preview;
                        ImageCapture.Builder captureBuilder = new ImageCapture.Builder();
                        Integer captureAspectRatio;
                        if (controller.options != null) {
                            captureAspectRatio = 0;
                        } else {
                            captureAspectRatio = null;
                        }
                        Intrinsics.checkNotNull(captureAspectRatio);
                        ImageCapture capture = captureBuilder.setTargetAspectRatio(captureAspectRatio).setCaptureMode(0).build();
                        controller.imageCapture = capture;
                        if (capture != null) {
                            capture.setFlashMode(2);
                        }
                        Recorder.Builder recorderBuilder = new Recorder.Builder();
                        Quality quality = Quality.HIGHEST;
                        // The fallback strategy chooses the recording quality when HIGHEST is not
                        // supported by the camera.
                        Recorder recorder = recorderBuilder.setQualitySelector(QualitySelector.from(quality,
                                FallbackStrategy.higherQualityOrLowerThan(quality))).build();
                        controller.videoCapture = VideoCapture.withOutput(recorder);
                        CameraSelector.Builder selectorBuilder = new CameraSelector.Builder();
                        CameraOptions lensOptions = controller.options;
                        // lens facing 0 is the front camera, 1 the back camera
                        CameraSelector selector = selectorBuilder.requireLensFacing((lensOptions != null && lensOptions.useFrontCamera ? 1 : 0) ^ 1).build();
                        // Handed to the coroutine so it can record that it took over binding.
                        Ref.BooleanRef handled = new Ref.BooleanRef();
                        FragmentActivity activity = controller.activity;
                        // With no activity or no lifecycle scope, no coroutine starts, handled
                        // stays false and bindCamera below runs directly.
                        if (activity != null) {
                            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
                            if (lifecycleScope != null) {
                                BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CameraStartCoroutine(controller, selector, handled, null));
                            }
                        }
                        // Direct binding happens only if handled is still false once launch
                        // returns, so a coroutine that has already set it stops a second bind
                        // here.
                        if (!handled.element) {
                            controller.bindCamera(selector);
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (e.g. from Future.get()) unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site, so the unchecked cast lets any throwable be thrown
        // without being declared, and the method never returns normally.
        throw (T) thrown;
    }
}
