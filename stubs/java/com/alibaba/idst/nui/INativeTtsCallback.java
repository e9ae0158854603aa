/*
 * Stands in for Aliyun's NUI speech SDK (see NativeNui): the callback the app registers to receive
 * a synthesis' events and its audio in chunks.
 */
package com.alibaba.idst.nui;

public interface INativeTtsCallback {

    enum TtsEvent {
        TTS_EVENT_START,
        TTS_EVENT_END,
        TTS_EVENT_PAUSE,
        TTS_EVENT_RESUME,
        TTS_EVENT_ERROR
    }

    /** A synthesis started, ended or failed (retCode 0 unless it failed). */
    void onTtsEventCallback(TtsEvent event, String taskId, int retCode);

    /** The next chunk of encoded audio, in order. */
    void onTtsDataCallback(String info, int infoLen, byte[] data);

    void onTtsVolCallback(int volume);
}
