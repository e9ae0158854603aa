// Stands in for ffmpeg-kit's StreamInformation (com.arthenica:ffmpeg-kit, not served here): one stream of
// ffprobe's JSON.
package com.arthenica.ffmpegkit;

import org.json.JSONObject;

public class StreamInformation {
    private final JSONObject jsonObject;

    StreamInformation(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /** The property as text, or null when the stream has none. */
    public String getStringProperty(String key) {
        return jsonObject.has(key) ? jsonObject.optString(key) : null;
    }
}
