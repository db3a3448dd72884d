// Stand-in for the framework's JSON exception (obfuscated b.a.a.a.b_2).
package b.a.a.a;

public class b_2 extends Exception {
    public b_2(Throwable cause) {
        super(cause);
    }
}
