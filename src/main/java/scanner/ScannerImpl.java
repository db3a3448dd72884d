/*
 * Decodes a barcode from a photo file with ZXing and reports the outcome through ScannerBridge's
 * callback: a() gets the text, format name and raw bytes on success, c(1, "No code found") runs
 * when nothing decodes, and b() runs when no path comes back. isSupported asks the package manager
 * whether the device has the camera feature.
 */
package scanner;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Scans a code from a picture taken with the camera and reports it to the bridge's callback.
 */
public class ScannerImpl {

    public boolean isSupported() {
        return com.codename1.impl.android.AndroidNativeUtil.getActivity().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    public void startScan() {
        // A null path ends the scan through b() before any decoding.
        String path = c.b.b.a_2.a(-1, -1);
        if (path == null) {
            ScannerBridge.getCallback().b();
            return;
        }
        try {
            Bitmap img = BitmapFactory.decodeFile(path);
            // One ARGB int per pixel, row by row with a stride of the width, so a 640x480 image
            // gives 307200 entries.
            int[] pixels = new int[img.getWidth() * img.getHeight()];
            img.getPixels(pixels, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(img.getWidth(), img.getHeight(), pixels))));
            ScannerBridge.getCallback().a(result.getText(), result.getBarcodeFormat().toString(), result.getRawBytes());
        } catch (NotFoundException | NullPointerException ex) {
            // BitmapFactory.decodeFile returns null for a file it cannot decode, so the
            // NullPointerException from img.getWidth() lands here and is reported the same way as
            // an image with no code.
            ScannerBridge.getCallback().c(1, "No code found");
        }
    }
}
