// Stand-in for the UI framework's resources (obfuscated c.b.s.o1.d_2): no theme resources.
package c.b.s.o1;

public class d_2 {
    private static final d_2 global = new d_2();

    // global resources
    public static d_2 n() {
        return global;
    }
}
