// Stand-in for the UI framework's web navigation callback (obfuscated c.b.s.e1.c_2): false keeps the link from loading.
package c.b.s.e1;

public interface c_2 {
    boolean a(String url);
}
