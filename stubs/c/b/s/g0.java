// Stand-in for the UI framework's label (obfuscated c.b.s.g0).
package c.b.s;

public class g0 extends n {
    String label;
    b0 icon;

    public g0() {
        this("");
    }

    public g0(String text) {
        label = text;
    }

    // icon
    public void g(b0 image) {
        icon = image;
    }

    // text
    public void X5(String text) {
        label = text;
    }

    @Override
    public String text() {
        return label.isEmpty() ? (icon != null ? "[image]" : null) : label;
    }
}
