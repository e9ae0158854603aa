// Stands in for ffmpeg-kit's Log (com.arthenica:ffmpeg-kit, not served here): one line ffmpeg printed.
package com.arthenica.ffmpegkit;

public class Log {
    private final String message;

    public Log(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
