// Stand-in for the UI framework's interaction dialog (obfuscated c.b.f.d_2): shown over the screen.
package c.b.f;

public class d_2 extends c.b.s.q {
    /** The interaction dialog showing, null when none. */
    public static d_2 open;

    public void S7(boolean b) {
    }

    public void R7(boolean b) {
    }

    // content pane
    public c.b.s.n I7() {
        return this;
    }

    // shows at the given margins
    public void V7(int top, int bottom, int left, int right) {
        open = this;
        StringBuilder out = new StringBuilder("== (dialog)\n");
        print(out, "");
        System.out.print(out);
    }

    // dispose
    public void E7() {
        if (open == this) {
            open = null;
        }
    }
}
