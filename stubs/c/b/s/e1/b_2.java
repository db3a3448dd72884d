// Stand-in for the UI framework's action listener (obfuscated c.b.s.e1.b_2).
package c.b.s.e1;

public interface b_2 {
    void p(a_2 ev);
}
