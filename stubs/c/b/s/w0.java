// Stand-in for the UI framework's tabs (obfuscated c.b.s.w0): selecting another tab fires (old, new).
package c.b.s;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs tab titles with content; the first tab added becomes selected, selecting another index
 * notifies listeners with (old, new), and only the selected content prints.
 */
public class w0 extends q {
    final List<String> titles = new ArrayList<>();
    final List<c.b.s.e1.h> selection = new ArrayList<>();
    final q strip = new q();
    int selected = -1;

    public void Z7(String title, n content) {
        titles.add(title);
        w5(content);
        if (selected < 0) {
            selected = 0;
        }
    }

    // select
    public void y8(int index) {
        int old = selected;
        selected = index;
        if (old != index) {
            for (c.b.s.e1.h l : new ArrayList<>(selection)) {
                l.b(old, index);
            }
        }
    }

    public int h8() {
        return selected;
    }

    public int j8() {
        return titles.size();
    }

    public String k8(int index) {
        return titles.get(index);
    }

    public void X7(c.b.s.e1.h l) {
        selection.add(l);
    }

    public void w8(int index) {
    }

    // hide the tab strip
    public void n8() {
    }

    // swipe
    public void A8(boolean b) {
    }

    // tab placement
    public void B8(int placement) {
    }

    public q m8() {
        return strip;
    }

    @Override
    public void print(StringBuilder out, String indent) {
        out.append(indent).append("Tabs: ").append(String.join(" | ", titles)).append('\n');
        if (selected >= 0 && selected < n6()) {
            l6(selected).print(out, indent + "  ");
        }
    }
}
