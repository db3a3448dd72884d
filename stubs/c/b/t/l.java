// Stand-in for the framework's string utilities (obfuscated c.b.t.l).
package c.b.t;

public class l {
    // replaces all
    public static String a(String text, String pattern, String replacement) {
        return text.replace(pattern, replacement);
    }

    // replaces the first
    public static String b(String text, String pattern, String replacement) {
        int at = text.indexOf(pattern);
        return at < 0 ? text : text.substring(0, at) + replacement + text.substring(at + pattern.length());
    }
}
