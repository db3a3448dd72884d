// Stand-in for the UI framework's span label (obfuscated c.b.f.g).
package c.b.f;

public class g extends c.b.s.n {
    String value;

    public g(String text) {
        value = text;
    }

    public String u7() {
        return value;
    }

    public void v7(String text) {
        value = text;
    }

    @Override
    public String text() {
        return value;
    }
}
