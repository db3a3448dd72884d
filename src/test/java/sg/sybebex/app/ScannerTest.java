/*
 * Checks that ScannerBridge.startScan reports every outcome to the callback, which records each
 * one as a string in results. Without the camera feature the scan gives 404. A QR image is
 * decoded, an image with no code gives "1 No code found", and a null picture is a cancel.
 */
package sg.sybebex.app;

import android.content.pm.PackageManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.robolectric.Shadows;
import scanner.ScannerBridge;

import static org.junit.Assert.assertEquals;

public class ScannerTest extends AppTestBase {
    final List<String> results = new ArrayList<>();
    /**
     * Each callback method appends one string, so results keeps the order of the four scans.
     */
    final c.b.h.a.e callback = new c.b.h.a.e() {
        public void a(String text, String format, byte[] raw) {
            results.add(format + " " + text);
        }

        public void b() {
            results.add("cancelled");
        }

        public void c(int code, String message) {
            results.add(code + " " + message);
        }
    };

    static String qr(String text) throws Exception {
        // Renders the text as a 200 by 200 QR code, dark modules black and light ones white, and
        // saves it as a temporary PNG whose path is returned.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File f = File.createTempFile("code", ".png");
        ImageIO.write(img, "png", f);
        return f.getPath();
    }

    @Test
    public void scansWithTheCameraWhereThereIsOne() throws Exception {
        OSPStub activity = launch();
        // This first scan runs before the camera feature is set, which yields the 404 entry.
        ScannerBridge.startScan(callback);
        Shadows.shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        c.b.b.a_2.picture = qr("JOB-42");
        ScannerBridge.startScan(callback);
        // A new TYPE_INT_RGB image is all black, so it holds no code.
        c.b.b.a_2.picture = UploadsTest.image("png", 200, 200);
        ScannerBridge.startScan(callback);
        c.b.b.a_2.picture = null;
        ScannerBridge.startScan(callback);
        assertEquals(List.of("404 Scanner not supported", "QR_CODE JOB-42", "1 No code found", "cancelled"), results);
    }
}
