// Stand-in for the framework's code scanner native interface (obfuscated c.b.h.a.b_2).
package c.b.h.a;

public interface b_2 extends c.b.r.b_2 {
}
