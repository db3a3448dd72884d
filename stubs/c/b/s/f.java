// Stand-in for the UI framework's button (obfuscated c.b.s.f).
package c.b.s;

import java.util.ArrayList;
import java.util.List;

/**
 * Pressing calls each listener in order on the caller's thread, with the button as source.
 */
public class f extends g0 {
    final List<c.b.s.e1.b_2> listeners = new ArrayList<>();

    public f() {
    }

    public f(String text) {
        super(text);
    }

    // add action listener
    public void f6(c.b.s.e1.b_2 l) {
        listeners.add(l);
    }

    @Override
    public String text() {
        return "[" + label + "]";
    }

    @Override
    public void press() {
        for (c.b.s.e1.b_2 l : new ArrayList<>(listeners)) {
            l.p(new c.b.s.e1.a_2(this));
        }
    }
}
