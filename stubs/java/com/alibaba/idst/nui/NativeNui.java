/*
 * Stands in for Aliyun's NUI speech SDK (com.alibaba.idst.nui), which no registry serves and whose
 * cloud service can't be had: a small working replacement with the members the app calls. Text is
 * spoken by Debian's espeak-ng (the voice from "font_name", an espeak-ng name such as "cmn+f3"; a
 * name espeak-ng doesn't know falls back to plain Mandarin), converted by ffmpeg to "encode_type"
 * (mp3, wav, pcm) at "sample_rate", and handed back in chunks on a worker thread: START, the data,
 * END, or ERROR with "error_msg". Initialising checks the token against the lines
 * "<token> <expiry epoch seconds>" that the backend replacement's api/ali/token appends to the file
 * named by the system property nui.token.file (default ${java.io.tmpdir}/nui-tokens.txt).
 */
package com.alibaba.idst.nui;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NativeNui {
    private static final int SUCCESS = 0;
    private static final int ERROR_TOKEN = 140001;
    private static final int ERROR_NOT_INITIALIZED = 140002;
    private static final int ERROR_SYNTHESIS = 140003;
    /** With tts_version "0" (short-text synthesis) only this many characters are spoken. */
    private static final int SHORT_TEXT_LIMIT = 300;
    private static final String DEFAULT_VOICE = "cmn";
    private static final int CHUNK_SIZE = 4096;

    private final Map<String, String> params = new ConcurrentHashMap<>();
    private volatile INativeTtsCallback callback;
    private volatile boolean initialized;
    private File workspace;
    private ExecutorService worker;

    public NativeNui(Constants.ModeType mode) {
    }

    /** Registers the callback and accepts the ticket's token if it is listed and unexpired; 0 on success. */
    public synchronized int tts_initialize(INativeTtsCallback callback, String ticket, Constants.LogLevel level,
                                           boolean saveLog) {
        // The stub reads only the ticket's token and workspace and ignores level and saveLog;
        // Aliyun's SDK also takes fields such as app_key from the ticket.
        this.callback = callback;
        initialized = false;
        String token;
        try {
            JSONObject json = new JSONObject(ticket);
            token = json.optString("token");
            String path = json.optString("workspace");
            workspace = path.isEmpty() ? null : new File(path);
        } catch (JSONException e) {
            return fail(ERROR_TOKEN, "ticket is not JSON: " + e.getMessage());
        }
        if (!tokenAccepted(token)) {
            return fail(ERROR_TOKEN, "token is not valid or has expired");
        }
        if (worker == null) {
            worker = Executors.newSingleThreadExecutor();
        }
        params.remove("error_msg");
        initialized = true;
        return SUCCESS;
    }

    public int setparamTts(String key, String value) {
        params.put(key, value);
        return SUCCESS;
    }

    public String getparamTts(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    public int getUtf8CharsNum(String text) {
        return text.codePointCount(0, text.length());
    }

    /** Synthesises the text on the worker thread and reports it through the callback; 0 when it started. */
    public synchronized int startTts(String priority, String taskId, String text) {
        String id = taskId == null || taskId.isEmpty() ? UUID.randomUUID().toString().replace("-", "") : taskId;
        INativeTtsCallback cb = callback;
        if (!initialized) {
            int code = fail(ERROR_NOT_INITIALIZED, "tts is not initialized");
            if (cb != null) {
                cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR, id, code);
            }
            return code;
        }
        Map<String, String> snapshot = new HashMap<>(params);
        String spoken = text;
        if (!"1".equals(snapshot.get("tts_version")) && getUtf8CharsNum(text) > SHORT_TEXT_LIMIT) {
            spoken = text.substring(0, text.offsetByCodePoints(0, SHORT_TEXT_LIMIT));
        }
        String input = spoken;
        worker.execute(() -> synthesize(cb, id, input, snapshot));
        return SUCCESS;
    }

    public synchronized int tts_release() {
        initialized = false;
        callback = null;
        if (worker != null) {
            worker.shutdownNow();
            worker = null;
        }
        return SUCCESS;
    }

    private void synthesize(INativeTtsCallback cb, String id, String text, Map<String, String> p) {
        cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_START, id, SUCCESS);
        File dir = workspace != null && workspace.isDirectory() ? workspace : null;
        String type = p.getOrDefault("encode_type", "pcm");
        File txt = null;
        File wav = null;
        File out = null;
        try {
            txt = File.createTempFile("tts", ".txt", dir);
            wav = File.createTempFile("tts", ".wav", dir);
            out = File.createTempFile("tts", "." + type, dir);
            Files.write(txt.toPath(), text.getBytes(StandardCharsets.UTF_8));
            String voice = p.getOrDefault("font_name", DEFAULT_VOICE);
            if (run(espeak(voice, txt, wav, p)) != null) {
                String error = run(espeak(DEFAULT_VOICE, txt, wav, p));
                if (error != null) {
                    throw new IOException("espeak-ng: " + error);
                }
            }
            String error = run(Arrays.asList("ffmpeg", "-y", "-v", "error", "-i", wav.getPath(),
                    "-ar", p.getOrDefault("sample_rate", "16000"), "-ac", "1",
                    "-f", "pcm".equals(type) ? "s16le" : type, out.getPath()));
            if (error != null) {
                throw new IOException("ffmpeg: " + error);
            }
            try (InputStream in = new FileInputStream(out)) {
                byte[] buffer = new byte[CHUNK_SIZE];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    cb.onTtsDataCallback("", 0, Arrays.copyOf(buffer, n));
                }
            }
            cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_END, id, SUCCESS);
        } catch (IOException e) {
            cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR, id,
                    fail(ERROR_SYNTHESIS, e.getMessage()));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            for (File f : new File[]{txt, wav, out}) {
                if (f != null) {
                    f.delete();
                }
            }
        }
    }

    /** espeak-ng's arguments: speed_level 1 = 175 words a minute, volume 1.0 = amplitude 100, pitch_level 0 = pitch 50. */
    private static List<String> espeak(String voice, File text, File wav, Map<String, String> p) {
        int speed = (int) Math.round(175 * number(p.get("speed_level"), 1));
        int amplitude = (int) Math.round(100 * number(p.get("volume"), 1));
        int pitch = (int) Math.round(50 + number(p.get("pitch_level"), 0) / 10);
        return Arrays.asList("espeak-ng", "-b", "1", "-v", voice,
                "-s", String.valueOf(Math.max(80, Math.min(450, speed))),
                "-a", String.valueOf(Math.max(0, Math.min(200, amplitude))),
                "-p", String.valueOf(Math.max(0, Math.min(99, pitch))),
                "-w", wav.getPath(), "-f", text.getPath());
    }

    private static double number(String value, double fallback) {
        try {
            return value == null ? fallback : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Runs a command to its end; null when it succeeded, else its output. */
    private static String run(List<String> command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            byte[] buffer = new byte[CHUNK_SIZE];
            int n;
            while ((n = in.read(buffer)) > 0) {
                output.write(buffer, 0, n);
            }
        }
        return process.waitFor() == 0 ? null : output.toString("UTF-8").trim();
    }

    private static boolean tokenAccepted(String token) {
        File file = new File(System.getProperty("nui.token.file",
                System.getProperty("java.io.tmpdir") + File.separator + "nui-tokens.txt"));
        if (token.isEmpty() || !file.isFile()) {
            return false;
        }
        long now = System.currentTimeMillis() / 1000;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length == 2 && parts[0].equals(token) && number(parts[1], 0) > now) {
                    return true;
                }
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }

    private int fail(int code, String message) {
        params.put("error_msg", message);
        return code;
    }
}
