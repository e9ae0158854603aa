// Stands in for ffmpeg-kit's FFmpegSessionCompleteCallback (com.arthenica:ffmpeg-kit, not served here).
package com.arthenica.ffmpegkit;

public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
