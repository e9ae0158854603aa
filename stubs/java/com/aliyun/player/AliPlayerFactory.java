/*
 * Stands in for Aliyun's player SDK (com.aliyun.player, not served by any registry): creates the
 * replacement player, which plays through Android's MediaPlayer and reports the SDK's states.
 */
package com.aliyun.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

import com.aliyun.player.source.UrlSource;

import java.io.IOException;

public final class AliPlayerFactory {
    private AliPlayerFactory() {
    }

    /**
     * The context is not used here, unlike Aliyun's factory, which builds its own native player;
     * every call returns a new player backed by Android's MediaPlayer, which keeps its own state
     * copy because MediaPlayer does not expose one.
     */
    public static AliPlayer createAliPlayer(Context context) {
        return new MediaAliPlayer();
    }

    private static final class MediaAliPlayer implements AliPlayer {
        private final MediaPlayer player = new MediaPlayer();
        private boolean autoPlay;
        private int state = IDLE;
        private OnPreparedListener preparedListener;
        private OnCompletionListener completionListener;
        private OnStateChangedListener stateListener;

        MediaAliPlayer() {
            player.setOnPreparedListener(mp -> {
                setState(PREPARED);
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
                if (autoPlay) {
                    start();
                }
            });
            player.setOnCompletionListener(mp -> {
                setState(COMPLETION);
                if (completionListener != null) {
                    completionListener.onCompletion();
                }
            });
            // An error reaches the app only as the ERROR state passed to the state listener, with
            // no error code or message as Aliyun's player gives through its error listener;
            // returning true keeps MediaPlayer from then calling the completion listener.
            player.setOnErrorListener((mp, what, extra) -> {
                setState(ERROR);
                return true;
            });
        }

        @Override
        public void setDataSource(UrlSource source) {
            player.reset();
            try {
                player.setDataSource(source.getUri());
                setState(INITIALIZED);
            } catch (IOException | RuntimeException e) {
                setState(ERROR);
            }
        }

        @Override
        public void prepare() {
            if (state == INITIALIZED || state == STOPPED) {
                player.prepareAsync();
            }
        }

        @Override
        public void start() {
            if (state == PREPARED || state == PAUSED || state == COMPLETION || state == STARTED) {
                player.start();
                setState(STARTED);
            }
        }

        @Override
        public void pause() {
            if (state == STARTED) {
                player.pause();
                setState(PAUSED);
            }
        }

        @Override
        public void stop() {
            if (state == PREPARED || state == STARTED || state == PAUSED || state == COMPLETION) {
                player.stop();
                setState(STOPPED);
            }
        }

        @Override
        public void release() {
            player.release();
            setState(IDLE);
        }

        @Override
        public void seekTo(long positionMs, SeekMode mode) {
            if (state == PREPARED || state == STARTED || state == PAUSED || state == COMPLETION) {
                player.seekTo(positionMs, mode == SeekMode.Accurate
                        ? MediaPlayer.SEEK_CLOSEST : MediaPlayer.SEEK_PREVIOUS_SYNC);
            }
        }

        @Override
        public long getDuration() {
            return isLoaded() ? player.getDuration() : 0;
        }

        @Override
        public long getCurrentPosition() {
            return isLoaded() ? player.getCurrentPosition() : 0;
        }

        @Override
        public int getVideoWidth() {
            return isLoaded() ? player.getVideoWidth() : 0;
        }

        @Override
        public int getVideoHeight() {
            return isLoaded() ? player.getVideoHeight() : 0;
        }

        @Override
        public void setLoop(boolean loop) {
            player.setLooping(loop);
        }

        @Override
        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        @Override
        public void setSurface(Surface surface) {
            player.setSurface(surface);
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            preparedListener = listener;
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
            completionListener = listener;
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener listener) {
            stateListener = listener;
        }

        @Override
        public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
            player.setOnVideoSizeChangedListener((mp, width, height) -> listener.onVideoSizeChanged(width, height));
        }

        private boolean isLoaded() {
            return state >= PREPARED && state != STOPPED && state != ERROR;
        }

        private void setState(int newState) {
            state = newState;
            if (stateListener != null) {
                stateListener.onStateChanged(newState);
            }
        }
    }
}
