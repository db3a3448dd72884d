// Stand-in for the framework's success callback (obfuscated c.b.t.m).
package c.b.t;

public interface m<T> {
    void b(T value);
}
