// Stands in for ffmpeg-kit's MediaInformation (com.arthenica:ffmpeg-kit, not served here): ffprobe's JSON.
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps only the streams, unlike ffmpeg-kit's MediaInformation, which also gives format fields and
 * chapters.
 */
public class MediaInformation {
    private final List<StreamInformation> streams = new ArrayList<>();

    MediaInformation(JSONObject jsonObject) {
        JSONArray array = jsonObject.optJSONArray("streams");
        for (int i = 0; array != null && i < array.length(); i++) {
            streams.add(new StreamInformation(array.optJSONObject(i)));
        }
    }

    public List<StreamInformation> getStreams() {
        return streams;
    }
}
