// Stand-in for the UI framework's dialog (obfuscated c.b.s.s): shown without blocking, its commands stay reachable.
package c.b.s;

public class s extends y {
    public m[] commands = new m[0];
    y under;

    // shows a dialog with a title, a body and commands; does not block
    public static m Ca(String title, n body, m... cmds) {
        s d = new s();
        d.G9(title);
        d.w5(body);
        d.commands = cmds;
        d.N9();
        // Returns null at once; the framework's modal dialog blocks and returns the command that
        // was pressed.
        return null;
    }

    // dispose: returns to the screen under it
    public void O7() {
        t.V().dispose(this);
    }

    /** The user presses one of its commands: its action runs, then the dialog closes if it still shows. */
    public void press(m cmd) {
        cmd.p(new c.b.s.e1.a_2(cmd));
        if (t.V().H() == this) {
            O7();
        }
    }

    // show modeless
    public void Na() {
        N9();
    }

    @Override
    public String screen() {
        StringBuilder out = new StringBuilder(super.screen());
        for (m c : commands) {
            out.append("  [").append(c.text).append("]\n");
        }
        return out.toString();
    }
}
