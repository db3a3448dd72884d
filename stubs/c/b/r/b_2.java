// Stand-in for the framework's native interface (obfuscated c.b.r.b_2).
package c.b.r;

public interface b_2 {
    // supported
    boolean c();
}
