// Stands in for ffmpeg-kit's FFmpegSession (com.arthenica:ffmpeg-kit, not served here): one run of
// Debian's ffmpeg on the session's arguments, with its log lines and return code.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpegSession {
    private static final AtomicLong sessionIdGenerator = new AtomicLong(1);

    private final long sessionId = sessionIdGenerator.getAndIncrement();
    private final String[] arguments;
    final FFmpegSessionCompleteCallback completeCallback;
    private final List<Log> logs = Collections.synchronizedList(new ArrayList<>());
    private Process process;
    private boolean cancelled;
    private volatile ReturnCode returnCode;

    FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback) {
        this.arguments = arguments;
        this.completeCallback = completeCallback;
    }

    public long getSessionId() {
        return sessionId;
    }

    /** Null while the session runs. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public List<Log> getLogs() {
        return new ArrayList<>(logs);
    }

    void run() {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(arguments));
        int code;
        try {
            synchronized (this) {
                if (cancelled) {
                    returnCode = new ReturnCode(ReturnCode.CANCEL);
                    return;
                }
                process = new ProcessBuilder(command).redirectErrorStream(true)
                        .redirectInput(new File("/dev/null")).start();
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    // Each output line becomes one Log that holds only its text, while
                    // ffmpeg-kit's Log also carries the session id and a log level.
                    logs.add(new Log(line));
                }
            }
            code = process.waitFor();
        } catch (IOException e) {
            logs.add(new Log(String.valueOf(e)));
            code = 1;
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            code = ReturnCode.CANCEL;
        }
        synchronized (this) {
            returnCode = new ReturnCode(cancelled ? ReturnCode.CANCEL : code);
        }
    }

    synchronized void cancel() {
        cancelled = true;
        if (process != null) {
            process.destroy();
        }
    }
}
