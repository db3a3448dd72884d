// Stand-in for the framework's code scanner off Android (obfuscated c.b.h.a.a_2): none here.
package c.b.h.a;

public class a_2 {
    public static a_2 c() {
        return null;
    }

    // scans a code
    public void g(e callback) {
    }
}
