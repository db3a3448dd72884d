// Stand-in for the framework's file chooser native interface (obfuscated c.b.h.b.b_2).
package c.b.h.b;

public interface b_2 extends c.b.r.b_2 {
}
