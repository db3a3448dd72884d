// Stand-in for the UI framework's border layout (obfuscated c.b.s.h1.a_2).
package c.b.s.h1;

public class a_2 extends e {
    // center behaviour
    public void B(int behaviour) {
    }
}
