// Stand-in for the framework's code scanner callback (obfuscated c.b.h.a.e).
package c.b.h.a;

public interface e {
    // a code was read: its text and format
    void a(String text, String format, byte[] raw);

    // the user cancelled
    void b();

    // an error
    void c(int code, String message);
}
