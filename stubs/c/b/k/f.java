// Stand-in for the framework's date format (obfuscated c.b.k.f).
package c.b.k;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class f {
    final SimpleDateFormat format;

    public f(String pattern) {
        format = new SimpleDateFormat(pattern, Locale.US);
    }

    public String c(Date date) {
        return format.format(date);
    }
}
