package androidx.camera.video;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scan-completion listener that passes the Uri first and then the path to RecordingRecord.h, the
 * reverse of the callback's order.
 */
public final class t_2 implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Recorder.RecordingRecord.h(uri, path);
    }
}
