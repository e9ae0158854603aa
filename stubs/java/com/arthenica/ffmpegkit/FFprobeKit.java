// Stands in for ffmpeg-kit's FFprobeKit (com.arthenica:ffmpeg-kit, not served here): runs Debian's ffprobe.
package com.arthenica.ffmpegkit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class FFprobeKit {
    /** Reads the format and streams of a media file; the session's information is null when ffprobe can't. */
    public static MediaInformationSession getMediaInformation(String path) {
        MediaInformation information = null;
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-hide_banner", "-print_format", "json",
                    "-show_format", "-show_streams", "-show_chapters", "-i", path)
                    .redirectInput(new File("/dev/null")).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                in.transferTo(output);
            }
            if (process.waitFor() == 0) {
                information = new MediaInformation(new JSONObject(output.toString("UTF-8")));
            }
        } catch (IOException | JSONException e) {
            information = null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return new MediaInformationSession(information);
    }
}
