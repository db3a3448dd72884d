// Stand-in for the UI framework's form (obfuscated c.b.s.y): a screen; showing it makes it current.
package c.b.s;

public class y extends q {
    z0 toolbar;
    String title = "";
    m back;

    public y() {
    }

    public y(c.b.s.h1.e layout) {
        super(layout);
    }

    // show
    public void N9() {
        t.V().show(this);
    }

    // show going back
    public void P9() {
        N9();
    }

    public void I9(z0 tb) {
        toolbar = tb;
        tb.parent = this;
    }

    public z0 F8() {
        if (toolbar == null) {
            I9(new z0());
        }
        return toolbar;
    }

    public void G9(String t) {
        title = t;
    }

    // back command
    public void t9(m cmd) {
        back = cmd;
    }

    // the hardware back button, as the user presses it
    public m backCommand() {
        return back != null ? back : toolbar == null ? null : toolbar.back;
    }

    // transitions in and out
    public void J9(c.b.s.d1.d_2 tr) {
    }

    public void K9(c.b.s.d1.d_2 tr) {
    }

    // inline theme
    public void v4(c.b.s.o1.d_2 res) {
    }

    public String title() {
        return toolbar != null && toolbar.title != null ? toolbar.title : title;
    }

    /** The screen as the renderer's stand-in prints it. */
    public String screen() {
        StringBuilder out = new StringBuilder("== " + title() + "\n");
        if (toolbar != null) {
            toolbar.print(out, "  ");
        }
        for (n c : new java.util.ArrayList<>(children)) {
            c.print(out, "  ");
        }
        return out.toString();
    }
}
