// Stand-in for the framework's push host (obfuscated c.b.i.a_2): keeps the push callback.
package c.b.i;

public class a_2 {
    /** The app's push callback; push messages are handed to it. */
    public static c.b.q.e callback;

    public static void J5(c.b.q.e push) {
        callback = push;
    }
}
