/*
 * Runnable with a kind, a target and a value. Kind 0 passes a SurfaceOutputImpl and an
 * AtomicReference to SurfaceOutputImpl.a. Any other kind passes a SurfaceProcessorWithExecutor and
 * a SurfaceRequest to SurfaceProcessorWithExecutor.a. Both objects are cast to those types.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

import java.util.concurrent.atomic.AtomicReference;

public final class j_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public j_2(int kind, Object target, Object value) {
        a = kind;
        b = target;
        c = value;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                SurfaceOutputImpl.a((SurfaceOutputImpl) b, (AtomicReference) c);
                return;
            default:
                SurfaceProcessorWithExecutor.a((SurfaceProcessorWithExecutor) b, (SurfaceRequest) c);
                return;
        }
    }
}
