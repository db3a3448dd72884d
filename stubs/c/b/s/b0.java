// Stand-in for the UI framework's image (obfuscated c.b.s.b0), through javax.imageio.
package c.b.s;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class b0 {
    final BufferedImage image;

    b0(BufferedImage image) {
        this.image = image;
    }

    // loads from a file path or a class-path resource
    public static b0 k(String path) throws IOException {
        File file = new File(path);
        BufferedImage img;
        if (file.isFile()) {
            img = ImageIO.read(file);
        } else {
            try (InputStream in = b0.class.getResourceAsStream(path)) {
                if (in == null) {
                    throw new IOException("No image " + path);
                }
                img = ImageIO.read(in);
            }
        }
        if (img == null) {
            throw new IOException("Not an image: " + path);
        }
        return new b0(img);
    }

    // scaled to a width, keeping the aspect ratio
    public b0 X(int width) {
        return U(width, -1);
    }

    // scaled; -1 keeps the aspect ratio
    public b0 U(int width, int height) {
        if (height < 0) {
            height = Math.max(1, Math.round((float) image.getHeight() * width / image.getWidth()));
        }
        // The output is opaque RGB, so transparent pixels turn black, whereas the framework's
        // scaled image keeps its alpha.
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(image, 0, 0, width, height, null);
        g.dispose();
        return new b0(out);
    }

    public BufferedImage image() {
        return image;
    }
}
