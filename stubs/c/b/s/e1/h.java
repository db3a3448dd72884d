// Stand-in for the UI framework's selection listener (obfuscated c.b.s.e1.h): (old index, new index).
package c.b.s.e1;

public interface h {
    void b(int oldIndex, int newIndex);
}
