// Stands in for ffmpeg-kit's FFmpegKit (com.arthenica:ffmpeg-kit, not served here): runs Debian's ffmpeg.
package com.arthenica.ffmpegkit;

public class FFmpegKit {
    /** Runs the command on the calling thread and returns the ended session. */
    public static FFmpegSession execute(String command) {
        FFmpegSession session = new FFmpegSession(FFmpegKitConfig.parseArguments(command), null);
        FFmpegKitConfig.ffmpegExecute(session);
        return session;
    }

    /** Starts the command on a background thread; the callback gets the session when it ends. */
    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback) {
        FFmpegSession session = new FFmpegSession(FFmpegKitConfig.parseArguments(command), completeCallback);
        FFmpegKitConfig.asyncFFmpegExecute(session);
        return session;
    }
}
