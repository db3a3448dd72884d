// Stand-in for the UI framework's toolbar (obfuscated c.b.s.z0).
package c.b.s;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a title, a back command and added commands; icons are dropped, and an empty text shows as
 * the icon's hex code.
 */
public class z0 extends q {
    String title;
    m back;
    public final List<m> commands = new ArrayList<>();

    public enum d_2 {
        AS_ARROW
    }

    // global toolbar
    public static void l8(boolean b) {
    }

    public void m8(String t) {
        title = t;
    }

    // back command, shown as an arrow
    public void i8(m cmd, d_2 kind, float size) {
        back = cmd;
    }

    // icon command on the right
    public void N7(String text, char icon, float size, c.b.s.e1.b_2 l) {
        O7(text, icon, l);
    }

    public void O7(String text, char icon, c.b.s.e1.b_2 l) {
        commands.add(new m(text.isEmpty() ? "icon " + Integer.toHexString(icon) : text) {
            @Override
            public void p(c.b.s.e1.a_2 ev) {
                l.p(ev);
            }
        });
    }

    public void b8() {
    }

    @Override
    public String text() {
        StringBuilder out = new StringBuilder(back != null ? "<- " : "");
        for (m c : commands) {
            out.append('[').append(c.text).append("] ");
        }
        return out.length() == 0 ? null : out.toString().trim();
    }
}
