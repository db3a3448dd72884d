// Stand-in for the device's file chooser (obfuscated c.b.h.b.a_2): answers with the path set in `picked`;
// null is the user cancelling.
package c.b.h.b;

public class a_2 {
    /** The file the user picks next, null to cancel. */
    public static String picked;

    // available
    public static boolean d() {
        return true;
    }

    // asks for a file of the filter; the answer's source is the path
    public static void f(String filter, c.b.s.e1.b_2 listener) {
        System.out.println("FILE PICKER " + filter + ": " + picked);
        listener.p(picked == null ? null : new c.b.s.e1.a_2(picked));
    }
}
