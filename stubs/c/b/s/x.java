// Stand-in for the UI framework's icon image (obfuscated c.b.s.x): a placeholder.
package c.b.s;

import java.awt.image.BufferedImage;

public class x extends b0 {
    x() {
        super(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB));
    }

    public static x i0(char icon, String uiid, float size) {
        return new x();
    }

    public static x g0(char icon, c.b.s.f1.b_2 style) {
        return new x();
    }
}
