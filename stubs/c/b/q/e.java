// Stand-in for the framework's push callback (obfuscated c.b.q.e).
package c.b.q;

public interface e {
    // a push message
    void a(String message);

    // the registered push key
    void b(String pushKey);

    // push registration failed
    void c(String error, int code);
}
