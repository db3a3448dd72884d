// Stand-in for the UI framework's style (obfuscated c.b.s.f1.b_2): values are not drawn.
package c.b.s.f1;

public class b_2 {
    int margin;

    // padding
    public void a1(int top, int bottom, int left, int right) {
    }

    // margin
    public void M0(int top, int bottom, int left, int right) {
        // Only the left margin is kept, whereas the framework's style stores all four sides.
        margin = left;
    }

    // background transparency
    public void B0(int t) {
    }

    public void R0(int v) {
    }

    public void T0(int v) {
    }

    public void e0(int v) {
    }

    // background colour
    public void v0(int colour) {
    }

    // side margin
    public int a() {
        return margin;
    }
}
