// Stand-in for the UI framework's component (obfuscated c.b.s.n): plain state, nothing is drawn.
package c.b.s;

public class n {
    final c.b.s.f1.b_2 style = new c.b.s.f1.b_2();
    String uiid;
    String name;
    q parent;
    boolean visible = true;

    // style
    public c.b.s.f1.b_2 r0() {
        return style;
    }

    // unselected style
    public c.b.s.f1.b_2 y1() {
        return style;
    }

    // style of the dialog content
    public c.b.s.f1.b_2 d1() {
        return style;
    }

    // UIID
    public void W4(String id) {
        uiid = id;
    }

    // name
    public void y4(String id) {
        name = id;
    }

    // parent container
    public q b1() {
        return parent;
    }

    // removes this component from its parent
    public void O3() {
        if (parent != null) {
            parent.O6(this);
        }
    }

    // repaint
    public void T3() {
    }

    public void Z4(boolean shown) {
        visible = shown;
    }

    /** What the renderer's stand-in prints for this component, null for nothing. */
    public String text() {
        return null;
    }

    /** The user taps this component. */
    public void press() {
    }

    public void print(StringBuilder out, String indent) {
        String t = text();
        if (visible && t != null) {
            out.append(indent).append(t).append('\n');
        }
    }
}
