/*
 * Part of the stand-in for the app's backend (see Backend): the sensitive-word check behind api/mark and
 * the sentences api/audio transcribes. Every word of data/words.txt found in the text is marked with
 * <font color='red'>; the rest of the text is HTML-escaped, so the answer is the text as HTML.
 */
package backend;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Words {
    static String mark(String text) throws IOException {
        if (text == null) return "";
        List<String> words = Backend.data("words.txt").lines().map(String::trim).filter(w -> !w.isEmpty())
                .sorted(Comparator.comparingInt(String::length).reversed()).collect(Collectors.toList());
        StringBuilder html = new StringBuilder();
        int last = 0;
        if (!words.isEmpty()) {
            Matcher m = Pattern.compile(words.stream().map(Pattern::quote).collect(Collectors.joining("|"))).matcher(text);
            while (m.find()) {
                html.append(escape(text.substring(last, m.start()))).append("<font color='red'>")
                        .append(escape(m.group())).append("</font>");
                last = m.end();
            }
        }
        return html.append(escape(text.substring(last))).toString().replace("\n", "<br>");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
