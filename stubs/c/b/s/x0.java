// Stand-in for the UI framework's text area (obfuscated c.b.s.x0).
package c.b.s;

public class x0 extends n {
    String value;
    boolean editable = true;

    public x0() {
        this("");
    }

    public x0(String text) {
        value = text;
    }

    // text
    public String S5() {
        return value;
    }

    /** The user types into the field. */
    public void type(String text) {
        value = text;
    }

    // input constraint
    public void u6(int constraint) {
    }

    // columns
    public void t6(int columns) {
    }

    public void x6(boolean b) {
        editable = b;
    }

    @Override
    public String text() {
        return editable ? "<" + value + ">" : value;
    }
}
