// Stand-in for the UI framework's check box (obfuscated c.b.s.k).
package c.b.s;

public class k extends f {
    boolean selected;

    // selected
    public boolean u6() {
        return selected;
    }

    @Override
    public String text() {
        return selected ? "[x]" : "[ ]";
    }

    @Override
    public void press() {
        selected = !selected;
        super.press();
    }
}
