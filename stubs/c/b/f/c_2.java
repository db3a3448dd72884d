// Stand-in for the UI framework's progress indicator (obfuscated c.b.f.c_2).
package c.b.f;

public class c_2 {
    // shows a blocking progress dialog and returns it
    public c.b.s.s x5() {
        c.b.s.s dialog = new c.b.s.s();
        dialog.G9("Please wait");
        dialog.N9();
        return dialog;
    }
}
