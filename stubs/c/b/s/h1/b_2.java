// Stand-in for the UI framework's box layout (obfuscated c.b.s.h1.b_2).
package c.b.s.h1;

public class b_2 extends e {
    public b_2(int axis) {
    }
}
