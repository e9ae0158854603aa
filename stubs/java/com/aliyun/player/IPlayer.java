/*
 * Stands in for Aliyun's player SDK (com.aliyun.player, not served by any registry): a small working
 * replacement on Android's MediaPlayer (see AliPlayerFactory). The player's calls, states, listeners
 * and the modes the app names. Mirroring is drawn by the view that shows the video.
 */
package com.aliyun.player;

import android.view.Surface;

public interface IPlayer {

    int IDLE = 0;
    int INITIALIZED = 1;
    int PREPARED = 2;
    int STARTED = 3;
    int PAUSED = 4;
    int STOPPED = 5;
    int COMPLETION = 6;
    int ERROR = 7;

    enum MirrorMode {
        MIRROR_MODE_NONE,
        MIRROR_MODE_HORIZONTAL,
        MIRROR_MODE_VERTICAL
    }

    enum SeekMode {
        /** To the exact position. */
        Accurate,
        /** To the key frame before the position (faster). */
        Inaccurate
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnStateChangedListener {
        /** One of IDLE ... ERROR. */
        void onStateChanged(int newState);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height);
    }

    /** Loads the source set last; OnPreparedListener tells when it can play. */
    void prepare();

    void start();

    void pause();

    void stop();

    void release();

    void seekTo(long positionMs, SeekMode mode);

    long getDuration();

    long getCurrentPosition();

    int getVideoWidth();

    int getVideoHeight();

    void setLoop(boolean loop);

    /** Starts playing as soon as the source is prepared. */
    void setAutoPlay(boolean autoPlay);

    void setSurface(Surface surface);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnStateChangedListener(OnStateChangedListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);
}
