// Stand-in for the framework's utilities (obfuscated c.b.j.x).
package c.b.j;

import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class x {
    // URL-decodes
    public static String g(String text, String encoding, boolean plusIsSpace) {
        Charset cs = encoding == null ? StandardCharsets.UTF_8 : Charset.forName(encoding);
        return URLDecoder.decode(plusIsSpace ? text : text.replace("+", "%2B"), cs);
    }

    // splits, keeping empty parts
    public static String[] I(String text, String separator) {
        return text.split(java.util.regex.Pattern.quote(separator), -1);
    }

    // hands its argument back unchanged: no decoder
    public static String U(String encoded) {
        return encoded;
    }
}
