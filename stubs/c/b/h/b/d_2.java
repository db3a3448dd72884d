// Stand-in for the framework's file chooser native class (obfuscated c.b.h.b.d_2).
package c.b.h.b;

public class d_2 implements b_2 {
    @Override
    public boolean c() {
        return true;
    }
}
