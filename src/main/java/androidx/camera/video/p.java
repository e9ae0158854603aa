/*
 * Consumer of a Uri whose kind picks the receiver. Kind 0 passes the stored
 * MediaStoreOutputOptions and the Uri to RecordingRecord.a, and any other kind passes the stored
 * Recorder and the Uri to Recorder.d.
 */
package androidx.camera.video;

import android.net.Uri;

import androidx.core.util.Consumer;

public final class p implements Consumer {
    public final int a;
    public final Object b;

    public p(int kind, Object target) {
        a = kind;
        b = target;
    }

    @Override
    public final void accept(Object uri) {
        switch (a) {
            case 0:
                Recorder.RecordingRecord.a((MediaStoreOutputOptions) b, (Uri) uri);
                return;
            default:
                Recorder.d((Recorder) b, (Uri) uri);
                return;
        }
    }
}
