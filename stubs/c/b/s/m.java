// Stand-in for the UI framework's command (obfuscated c.b.s.m).
package c.b.s;

public class m {
    public final String text;

    public m(String text) {
        this.text = text;
    }

    // action performed
    public void p(c.b.s.e1.a_2 ev) {
    }
}
