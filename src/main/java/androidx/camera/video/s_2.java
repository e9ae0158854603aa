/*
 * Consumer whose kind decides both the stored target and the type of the accepted value. Kind 0
 * pairs a ParcelFileDescriptor with a Uri, and kind 1 pairs a Recorder with a
 * SurfaceRequest.Result. Any other kind pairs a QualitySelector with a VideoSpec.Builder, so
 * callers must supply a value of the matching type.
 */
package androidx.camera.video;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

public final class s_2 implements Consumer {
    public final int a;
    public final Object b;

    public s_2(int kind, Object target) {
        a = kind;
        b = target;
    }

    @Override
    public final void accept(Object value) {
        switch (a) {
            case 0:
                Recorder.RecordingRecord.d((ParcelFileDescriptor) b, (Uri) value);
                return;
            case 1:
                Recorder.f((Recorder) b, (SurfaceRequest.Result) value);
                return;
            default:
                Recorder.Builder.a((QualitySelector) b, (VideoSpec.Builder) value);
                return;
        }
    }
}
