// Stand-in for the framework's code scanner native class (obfuscated c.b.h.a.d_2).
package c.b.h.a;

public class d_2 implements b_2 {
    @Override
    public boolean c() {
        return false;
    }
}
