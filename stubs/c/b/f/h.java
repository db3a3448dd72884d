// Stand-in for the UI framework's toast bar (obfuscated c.b.f.h): a toast prints its text; the last one
// with an action stays reachable.
package c.b.f;

import java.util.ArrayList;
import java.util.List;

public class h {
    private static final h instance = new h();
    /** Texts of the toasts shown, in order. */
    public static final List<String> shown = new ArrayList<>();
    /** The action of the last toast that had one. */
    public static c.b.s.e1.b_2 action;

    public static h g() {
        return instance;
    }

    // a new status
    public d_2 f() {
        return new d_2();
    }

    public static class d_2 {
        String message;

        // expiry
        public void l(int millis) {
        }

        public void o(String text) {
            message = text;
        }

        // show
        public void p() {
            show(message);
        }
    }

    static synchronized void show(String text) {
        shown.add(text);
        System.out.println("TOAST " + text);
    }

    // error message
    public static void o(String text) {
        show(text);
    }

    // message with an icon and an expiry
    public static void q(String text, char icon, int millis) {
        show(text);
    }

    // message with an icon and an action when tapped
    public static void s(String text, char icon, c.b.s.e1.b_2 listener) {
        action = listener;
        show(text);
    }
}
