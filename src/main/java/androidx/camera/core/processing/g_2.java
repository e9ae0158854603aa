/*
 * Runnable that calls SettableSurface.c when kind is 0 and SurfaceProcessorNode.b for any other
 * kind, casting the target to match; a mismatched target fails the cast.
 */
package androidx.camera.core.processing;

public final class g_2 implements Runnable {
    public final int a;
    public final Object b;

    public g_2(int kind, Object target) {
        a = kind;
        b = target;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                SettableSurface.c((SettableSurface) b);
                return;
            default:
                SurfaceProcessorNode.b((SurfaceProcessorNode) b);
                return;
        }
    }
}
