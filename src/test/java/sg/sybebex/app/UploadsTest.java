/*
 * Drives photo, pass photo, video and document uploads from the dashboard tab 0 and the profile
 * tab 3. Files are fed in through the camera and file chooser stubs' static fields, and the test
 * counts what the test server received per kind for this device. Type checks are covered too: a
 * PDF as a photo, a JPG as a video and a PNG as a document are each refused with a toast.
 */
package sg.sybebex.app;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UploadsTest extends AppTestBase {
    /**
     * Writes the given bytes to a temporary file whose name ends in the given suffix and returns
     * its path.
     */
    static String file(String suffix, byte[] content) throws Exception {
        File f = File.createTempFile("upload", suffix);
        Files.write(f.toPath(), content);
        return f.getPath();
    }

    /**
     * Writes a blank image of the given size in an ImageIO format name such as "jpg" or "png".
     */
    static String image(String format, int width, int height) throws Exception {
        File f = File.createTempFile("picture", "." + format);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), format, f);
        return f.getPath();
    }

    static void tap(int tab, String id) throws Exception {
        boolean[] tapped = new boolean[1];
        // The tap is retried inside await until the element is there. The one-slot array carries
        // the result out of the lambda run through edt.
        await(id + " tapped", () -> {
            edt(() -> tapped[0] = tab(tab).tap(id));
            return tapped[0];
        });
    }

    private int uploads(String kind) {
        // Entries start with the kind, a space, the device key and a space. "photo " therefore
        // never counts "passPhoto " entries.
        return (int) server.uploads.stream().filter(u -> u.startsWith(kind + " " + pref("deviceKey") + " ")).count();
    }

    @Test
    public void photosFromCameraAndGallery() throws Exception {
        toHome();
        c.b.b.a_2.picture = image("jpg", 1000, 600);
        tap(0, "takePhoto");
        press("[Take new photo]");
        awaitToast("Updated");
        assertEquals(1, uploads("photo"));
        BufferedImage sent = ImageIO.read(new File(c.b.j.k.e().c() + "profile_pic.jpg"));
        // A 1000 by 600 camera picture is sent as 500 by 300, keeping its aspect ratio.
        assertEquals(500, sent.getWidth());
        assertEquals(300, sent.getHeight());
        // The upload closes the interaction dialog.
        assertNull(c.b.f.d_2.open);

        c.b.h.b.a_2.picked = image("png", 40, 40);
        tap(0, "takePassPhoto");
        press("[Select from gallery]");
        await("pass photo", () -> uploads("passPhoto") == 1);

        edt(() -> tabs().y8(3));
        tap(3, "takePhoto");
        press("[Select from gallery]");
        await("profile photo", () -> uploads("photo") == 2);
        tap(3, "takePassPhoto");
        press("[Take new photo]");
        await("profile pass photo", () -> uploads("passPhoto") == 2);
        assertTrue(tab(3).url.endsWith("/app/myprofile?deviceKey=" + pref("deviceKey")));

        // A PDF picked for a photo is refused, so the photo count stays at 2.
        c.b.h.b.a_2.picked = file(".pdf", "%PDF-1.4 x".getBytes());
        tap(3, "takePhoto");
        press("[Select from gallery]");
        awaitToast("Only images are supported");
        assertEquals(2, uploads("photo"));
    }

    @Test
    public void videoAndDocument_rejectedTypes_cancelledPickReloads() throws Exception {
        toHome();
        c.b.h.b.a_2.picked = file(".mp4", "\0\0\0\u0018ftypmp42 video".getBytes());
        tap(0, "uploadVideo");
        awaitToast("Upload successful");
        assertEquals(1, uploads("video"));
        c.b.h.b.a_2.picked = image("jpg", 10, 10);
        tap(0, "uploadVideo");
        awaitToast("Only mp4 file is supported");

        edt(() -> tabs().y8(3));
        c.b.h.b.a_2.picked = file(".pdf", "%PDF-1.4 resume".getBytes());
        tap(3, "uploadDocument");
        await("document", () -> uploads("document") == 1);
        c.b.h.b.a_2.picked = image("png", 10, 10);
        tap(3, "uploadDocument");
        awaitToast("Only pdf file is supported");
        c.b.h.b.a_2.picked = file(".mp4", "\0\0\0\u0018ftypmp42 video".getBytes());
        tap(3, "uploadVideo");
        await("profile video", () -> uploads("video") == 2);
        assertEquals(1, uploads("document"));

        edt(() -> tabs().y8(0));
        // With the tab's URL cleared and the camera cancelled, the test checks that tab 0 ends on
        // the dashboard URL again.
        tab(0).url = null;
        c.b.b.a_2.picture = null;
        tap(0, "takePhoto");
        press("[Take new photo]");
        assertEquals("https://portal.example/app/dashboard?deviceKey=" + pref("deviceKey"), tab(0).url);
    }
}
