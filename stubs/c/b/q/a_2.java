// Stand-in for the framework's push (obfuscated c.b.q.a_2).
package c.b.q;

public class a_2 {
    // the stored push key
    public static String d() {
        return c.b.j.v.d("push_key", null);
    }
}
