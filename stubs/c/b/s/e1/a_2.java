// Stand-in for the UI framework's action event (obfuscated c.b.s.e1.a_2).
package c.b.s.e1;

public class a_2 {
    final Object source;

    public a_2(Object source) {
        this.source = source;
    }

    // source
    public Object d() {
        return source;
    }
}
