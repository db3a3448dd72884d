// Stand-in for the UI framework's image writer (obfuscated c.b.s.o1.c_2), through javax.imageio.
package c.b.s.o1;

import java.io.IOException;
import java.io.OutputStream;

public class c_2 {
    public static c_2 a() {
        return new c_2();
    }

    // saves the image in the format
    public void c(c.b.s.b0 img, OutputStream out, String format, float quality) throws IOException {
        try (OutputStream os = out) {
            // The quality argument is ignored here, whereas the framework applies it to JPEG
            // output.
            javax.imageio.ImageIO.write(img.image(), format, os);
        }
    }
}
