/*
 * Runnable with a kind, a target and a value. Kind 0 passes a RecordingRecord and a
 * VideoRecordEvent to RecordingRecord.k. Any other kind passes a Recorder and a
 * VideoOutput.SourceState to Recorder.n.
 */
package androidx.camera.video;

public final class u_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public u_2(int kind, Object target, Object value) {
        a = kind;
        b = target;
        c = value;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                Recorder.RecordingRecord.k((Recorder.RecordingRecord) b, (VideoRecordEvent) c);
                return;
            default:
                Recorder.n((Recorder) b, (VideoOutput.SourceState) c);
                return;
        }
    }
}
