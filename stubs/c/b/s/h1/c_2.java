// Stand-in for the UI framework's flow layout (obfuscated c.b.s.h1.c_2).
package c.b.s.h1;

public class c_2 extends e {
    public c_2(int align) {
    }
}
