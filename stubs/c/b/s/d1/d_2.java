// Stand-in for the UI framework's transitions (obfuscated c.b.s.d1.d_2): nothing is animated.
package c.b.s.d1;

public class d_2 {
    public static d_2 n() {
        return new d_2();
    }

    public static d_2 o(int duration) {
        return new d_2();
    }
}
