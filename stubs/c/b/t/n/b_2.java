// Stand-in for the framework's regular expression (obfuscated c.b.t.n.b_2), through java.util.regex.
package c.b.t.n;

import java.util.regex.Pattern;

public class b_2 {
    final Pattern pattern;

    public b_2(String expression) {
        pattern = Pattern.compile(expression);
    }

    // finds a match
    public boolean h(String text) {
        return pattern.matcher(text).find();
    }
}
