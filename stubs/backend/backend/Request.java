/*
 * Part of the stand-in for the app's backend (see Backend): one request as the app's Retrofit client
 * sends it — form fields (url-encoded), multipart parts (JSON-encoded text parts decoded) or a JSON body.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Request {
    /** One multipart part; fileName is null for a text field. */
    static final class Part {
        String name, fileName;
        byte[] body;
    }

    final Map<String, String> fields = new LinkedHashMap<>();
    final List<Part> parts = new ArrayList<>();
    private final HttpExchange ex;
    private final String contentType;
    private final byte[] body;

    Request(HttpExchange ex) throws IOException {
        this.ex = ex;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        contentType = type == null ? "" : type;
        body = ex.getRequestBody().readAllBytes();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query);
        if (contentType.startsWith("application/x-www-form-urlencoded"))
            parseForm(new String(body, StandardCharsets.UTF_8));
        if (contentType.startsWith("multipart/")) parseMultipart();
    }

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    String field(String name) {
        return fields.get(name);
    }

    /** The JSON body's top-level values as text. */
    Map<String, String> json() {
        Map<String, String> m = new HashMap<>();
        JsonElement root = body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        if (root != null && root.isJsonObject())
            root.getAsJsonObject().entrySet().forEach(e -> m.put(e.getKey(),
                    e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        return m;
    }

    private void parseForm(String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            fields.put(Backend.decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : Backend.decode(pair.substring(eq + 1)));
        }
    }

    private void parseMultipart() {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) return;
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.body = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            part.name = name.find() ? name.group(1) : "";
            part.fileName = file.find() ? file.group(1) : null;
            parts.add(part);
            if (part.fileName == null) {
                String text = new String(part.body, StandardCharsets.UTF_8);
                // Retrofit's Gson converter sends a String part as a JSON string
                if (headers.toLowerCase().contains("content-type: application/json"))
                    text = JsonParser.parseString(text).getAsString();
                fields.put(part.name, text);
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
