/*
 * Part of the stand-in for the app's backend (see Backend): the speech recognition behind api/audio.
 * The uploaded audio goes through Debian's ffmpeg (16 kHz mono WAV) and pocketsphinx_continuous with
 * the pocketsphinx-en-us model; each recognized utterance is one sentence.
 */
package backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

final class Speech {
    static List<String> transcribe(byte[] audio, String fileName) throws IOException, InterruptedException {
        Path dir = Files.createTempDirectory("backend-audio");
        try {
            String name = fileName == null ? "audio" : Path.of(fileName).getFileName().toString();
            Path in = Files.write(dir.resolve("in-" + name), audio), wav = dir.resolve("speech.wav");
            run("ffmpeg", "-loglevel", "error", "-y", "-i", in.toString(), "-ar", "16000", "-ac", "1", wav.toString());
            List<String> sentences = new ArrayList<>();
            for (String line : run("pocketsphinx_continuous", "-infile", wav.toString(), "-logfn", "/dev/null")
                    .split("\n"))
                if (!line.isBlank()) sentences.add(line.trim());
            return sentences;
        } finally {
            try (var files = Files.walk(dir)) {
                files.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
    }

    private static String run(String... command) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException(command[0] + " failed with exit code " + p.exitValue());
        return out;
    }
}
