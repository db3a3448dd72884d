// Stand-in for the UI framework's text field (obfuscated c.b.s.y0).
package c.b.s;

public class y0 extends x0 {
    public y0() {
    }

    public y0(String text) {
        super(text);
    }
}
