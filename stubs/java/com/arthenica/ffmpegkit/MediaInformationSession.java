// Stands in for ffmpeg-kit's MediaInformationSession (com.arthenica:ffmpeg-kit, not served here).
package com.arthenica.ffmpegkit;

public class MediaInformationSession {
    private final MediaInformation mediaInformation;

    MediaInformationSession(MediaInformation mediaInformation) {
        this.mediaInformation = mediaInformation;
    }

    public MediaInformation getMediaInformation() {
        return mediaInformation;
    }
}
