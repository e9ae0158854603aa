/*
 * Consumer of a Uri that forwards the stored MediaStoreOutputOptions, the Context and the Uri, in
 * that order, to RecordingRecord.c.
 */
package androidx.camera.video;

import android.content.Context;
import android.net.Uri;

import androidx.core.util.Consumer;

public final class q implements Consumer {
    public final MediaStoreOutputOptions a;
    public final Context b;

    public q(Context context, MediaStoreOutputOptions outputOptions) {
        this.a = outputOptions;
        this.b = context;
    }

    @Override
    public final void accept(Object uri) {
        Recorder.RecordingRecord.c(a, b, (Uri) uri);
    }
}
