/*
 * Resolver that stores a context, a camera provider and an extensions version name. Once
 * CallbackToFutureAdapter attaches a completer, it hands all four to ExtensionsManager.a and
 * returns that result to the adapter.
 */
package androidx.camera.extensions;

import android.content.Context;

import androidx.camera.core.CameraProvider;
import androidx.camera.extensions.internal.VersionName;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class b_2 implements CallbackToFutureAdapter.Resolver {
    public final VersionName a;
    public final Context b;
    public final CameraProvider c;

    /**
     * The parameter order differs from the call order: the version name is passed first, then the
     * context, then the provider.
     */
    public b_2(Context context, CameraProvider cameraProvider, VersionName versionName) {
        this.a = versionName;
        this.b = context;
        this.c = cameraProvider;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ExtensionsManager.a(a, b, c, completer);
    }
}
