// Stands in for ffmpeg-kit's FFmpegKitConfig (com.arthenica:ffmpeg-kit, not served here): runs sessions
// as Debian ffmpeg processes and cancels them by killing the process.
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FFmpegKitConfig {
    private static final ExecutorService asyncExecutor = Executors.newFixedThreadPool(10);
    private static final Map<Long, FFmpegSession> running = new ConcurrentHashMap<>();

    /** Cancels the running session with this id; 0 cancels every running session. */
    public static void nativeFFmpegCancel(long sessionId) {
        for (FFmpegSession session : running.values()) {
            if (sessionId == 0 || session.getSessionId() == sessionId) {
                session.cancel();
            }
        }
    }

    static void ffmpegExecute(FFmpegSession session) {
        running.put(session.getSessionId(), session);
        runRegistered(session);
    }

    private static void runRegistered(FFmpegSession session) {
        try {
            session.run();
        } finally {
            running.remove(session.getSessionId());
        }
    }

    static void asyncFFmpegExecute(FFmpegSession session) {
        running.put(session.getSessionId(), session);
        asyncExecutor.execute(() -> {
            runRegistered(session);
            if (session.completeCallback != null) {
                session.completeCallback.apply(session);
            }
        });
    }

    /** Splits a command line on spaces; single or double quotes keep their content as one argument. */
    public static String[] parseArguments(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        char quote = 0;
        for (char c : command.toCharArray()) {
            if (quote == 0 && (c == '"' || c == '\'')) {
                quote = c;
            } else if (c == quote) {
                quote = 0;
            } else if (quote == 0 && c == ' ') {
                if (current.length() > 0) {
                    arguments.add(current.toString());
                    current.setLength(0);
                }
            } else {
                current.append(c);
            }
        }
        if (current.length() > 0) {
            arguments.add(current.toString());
        }
        return arguments.toArray(new String[0]);
    }
}
