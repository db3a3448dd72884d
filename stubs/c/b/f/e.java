// Stand-in for the UI framework's multi-line button (obfuscated c.b.f.e).
package c.b.f;

import java.util.ArrayList;
import java.util.List;

public class e extends c.b.s.n {
    final String line1;
    String line2 = "";
    String line3 = "";
    final List<c.b.s.e1.b_2> listeners = new ArrayList<>();

    public e(String text) {
        line1 = text;
    }

    // icon
    public void g(c.b.s.b0 icon) {
    }

    public void y7(String text) {
        line2 = text;
    }

    public void z7(String text) {
        line3 = text;
    }

    public void w7(boolean b) {
    }

    // line UIIDs
    public void A7(String uiid) {
    }

    public void B7(String uiid) {
    }

    public void C7(String uiid) {
    }

    // add action listener
    public void s7(c.b.s.e1.b_2 l) {
        listeners.add(l);
    }

    @Override
    public String text() {
        return "[" + String.join(" / ", line1, line2, line3).replaceAll("( / )+$", "") + "]";
    }

    @Override
    public void press() {
        for (c.b.s.e1.b_2 l : new ArrayList<>(listeners)) {
            l.p(new c.b.s.e1.a_2(this));
        }
    }
}
