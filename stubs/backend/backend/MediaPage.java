/*
 * Part of the stand-in for the app's backend (see Backend): the link parser behind api/water. It takes
 * the first http(s) link out of the pasted share text, fetches that page and answers the media found in
 * it: the video (og:video, <video>/<source>, or a video file link in the page), its download link (a
 * download anchor, else the video itself), the images of an image post (og:image, <img>) and the title.
 * A link straight to a video file is the video itself.
 */
package backend;

import java.io.InputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MediaPage {
    private static final Pattern LINK = Pattern.compile("https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");
    private static final Pattern VIDEO_FILE = Pattern.compile("\\.(mp4|m3u8|mov|webm)(\\?|$)", Pattern.CASE_INSENSITIVE);
    private static final HttpClient CLIENT = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL)
            .connectTimeout(Duration.ofSeconds(10)).build();

    /** The media of the page the text links to; url is null (and title says why) when there is none. */
    static Map<String, Object> parse(String text) throws Exception {
        Map<String, Object> media = new LinkedHashMap<>();
        Matcher link = LINK.matcher(text == null ? "" : text);
        if (!link.find()) {
            media.put("title", "未识别到链接，请粘贴分享链接");
            return media;
        }
        HttpResponse<InputStream> page;
        try {
            page = CLIENT.send(HttpRequest.newBuilder(URI.create(link.group())).timeout(Duration.ofSeconds(20))
                    .header("User-Agent", "Mozilla/5.0 (Linux; Android 14) Mobile").GET().build(),
                    HttpResponse.BodyHandlers.ofInputStream());
        } catch (Exception e) {
            media.put("title", "链接打不开：" + e.getMessage());
            return media;
        }
        URI base = page.uri();
        try (InputStream body = page.body()) {
            if (page.headers().firstValue("Content-Type").orElse("").startsWith("video/")) {
                // the link is the video file itself
                media.put("title", "");
                media.put("url", base.toString());
                media.put("down", base.toString());
                return media;
            }
            return parse(base, new String(body.readNBytes(8 << 20), StandardCharsets.UTF_8), media);
        }
    }

    private static Map<String, Object> parse(URI base, String page, Map<String, Object> media) {
        String html = page.replace("\\/", "/").replace("\\u002F", "/").replace("&amp;", "&");
        String title = meta(html, "og:title");
        if (title == null) title = first(html, "<title[^>]*>([^<]*)</title>");
        Set<String> videos = new LinkedHashSet<>(), images = new LinkedHashSet<>();
        add(videos, base, meta(html, "og:video"), meta(html, "og:video:url"), meta(html, "og:video:secure_url"));
        add(videos, base, all(html, "<(?:video|source)\\b[^>]*\\bsrc=[\"']([^\"']+)[\"']").toArray(new String[0]));
        for (String u : all(html, "[\"'=](https?://[^\"'\\s<>]+)")) if (VIDEO_FILE.matcher(u).find()) add(videos, base, u);
        String download = first(html, "<a\\b[^>]*\\bdownload\\b[^>]*\\bhref=[\"']([^\"']+)[\"']");
        if (download == null) download = first(html, "<a\\b[^>]*\\bhref=[\"']([^\"']+)[\"'][^>]*\\bdownload\\b");
        media.put("title", title == null ? "" : title.trim());
        if (!videos.isEmpty()) {
            String video = videos.iterator().next();
            media.put("url", video);
            Set<String> downloads = new LinkedHashSet<>();
            add(downloads, base, download);
            media.put("down", downloads.isEmpty() ? video : downloads.iterator().next());
            return media;
        }
        add(images, base, meta(html, "og:image"));
        add(images, base, all(html, "<img\\b[^>]*\\bsrc=[\"']([^\"']+)[\"']").toArray(new String[0]));
        if (!images.isEmpty()) media.put("images", new ArrayList<>(images));
        else media.put("title", "未解析到视频或图片");
        return media;
    }

    private static String meta(String html, String property) {
        String p = Pattern.quote(property);
        String v = first(html, "<meta\\b[^>]*(?:property|name)=[\"']" + p + "[\"'][^>]*\\bcontent=[\"']([^\"']*)[\"']");
        return v != null ? v : first(html, "<meta\\b[^>]*\\bcontent=[\"']([^\"']*)[\"'][^>]*(?:property|name)=[\"']" + p + "[\"']");
    }

    private static String first(String html, String regex) {
        Matcher m = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(html);
        return m.find() ? m.group(1) : null;
    }

    private static List<String> all(String html, String regex) {
        List<String> found = new ArrayList<>();
        Matcher m = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(html);
        while (m.find()) found.add(m.group(1));
        return found;
    }

    private static void add(Set<String> into, URI base, String... links) {
        for (String l : links) {
            if (l == null || l.isBlank() || l.startsWith("data:")) continue;
            try {
                into.add(base.resolve(l.trim().replace(" ", "%20")).toString());
            } catch (IllegalArgumentException e) {
                // not a link: skipped
            }
        }
    }
}
