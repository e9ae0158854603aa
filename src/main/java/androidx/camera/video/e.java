/*
 * Resolver that keeps a Recorder and one of its recording records. When CallbackToFutureAdapter
 * attaches a completer, it calls Recorder.e with the recorder, the completer and then the record.
 */
package androidx.camera.video;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class e implements CallbackToFutureAdapter.Resolver {
    public final Recorder a;
    public final Recorder.RecordingRecord b;

    public e(Recorder recorder, Recorder.RecordingRecord recordingRecord) {
        this.a = recorder;
        this.b = recordingRecord;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Recorder.e(a, completer, b);
    }
}
