/*
 * Runnable that holds a kind and three untyped slots and, in run(), casts the slots and passes
 * them to one of four static methods. Those methods belong to InternalImageProcessor, Recorder,
 * VideoCapture and QueryInterceptorDatabase. The kind decides which casts apply, so the caller
 * must fill the slots in the matching order.
 */
package androidx.camera.core.processing;


import androidx.camera.core.ImageProcessor;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.concurrent.atomic.AtomicBoolean;

public final class e implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The constructor takes the kind third, while the three objects fill b, c and d in the order
     * given.
     */
    public e(Object target, Object secondary, int kind, Object payload) {
        a = kind;
        b = target;
        c = secondary;
        d = payload;
    }

    @Override
    public final void run() {
        // A kind outside 0 to 3 matches no case, and run() returns without doing anything.
        switch (a) {
            case 0:
                {
                    InternalImageProcessor processor = (InternalImageProcessor) this.b;
                    CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) c;
                    // The argument order differs from the slot order: the request from d comes
                    // first, then the processor from b, then the completer from c.
                    InternalImageProcessor.a((ImageProcessor.Request) this.d, processor, completer);
                    return;
                }
            case 1:
                Recorder.m((Recorder) this.b, (SurfaceRequest) c, (Timebase) this.d);
                return;
            case 2:
                VideoCapture.b((AtomicBoolean) this.b, (SessionConfig.Builder) c, (CameraCaptureCallback) this.d);
                return;
            case 3:
                QueryInterceptorDatabase.v((QueryInterceptorDatabase) this.b, (SupportSQLiteQuery) c,
                        (QueryInterceptorProgram) this.d);
                return;
        }
    }
}
