// Stand-in for the UI framework's container (obfuscated c.b.s.q).
package c.b.s;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps an ordered child list; adding first detaches the child from its old parent, and printing
 * indents children under visible containers.
 */
public class q extends n {
    final List<n> children = new ArrayList<>();
    c.b.s.h1.e layout;

    public q() {
    }

    public q(c.b.s.h1.e layout) {
        this.layout = layout;
    }

    public void w5(n c) {
        y5(children.size(), c);
    }

    public void z5(n c) {
        w5(c);
    }

    // add with a layout constraint
    public void x5(Object constraint, n c) {
        // The constraint is ignored here; unlike the framework's layouts, which place by it, this
        // just appends.
        w5(c);
    }

    // add at index
    public void y5(int index, n c) {
        c.O3();
        c.parent = this;
        children.add(index, c);
    }

    public n l6(int index) {
        return children.get(index);
    }

    public int n6() {
        return children.size();
    }

    public void N6() {
        for (n c : children) {
            c.parent = null;
        }
        children.clear();
    }

    public void O6(n c) {
        if (children.remove(c)) {
            c.parent = null;
        }
    }

    // revalidate
    public void W6() {
    }

    public void g7(c.b.s.h1.e layout) {
        this.layout = layout;
    }

    // scrollable on Y
    public void m7(boolean b) {
    }

    public void J4(boolean b) {
    }

    // lead component
    public void h7(n lead) {
    }

    // scrollable
    public void k7(boolean b) {
    }

    @Override
    public void print(StringBuilder out, String indent) {
        if (!visible) {
            return;
        }
        super.print(out, indent);
        for (n c : new ArrayList<>(children)) {
            c.print(out, indent + "  ");
        }
    }
}
