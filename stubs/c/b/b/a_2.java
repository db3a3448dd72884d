// Stand-in for the device's camera (obfuscated c.b.b.a_2): answers with the path set in `picture`; null is the
// user cancelling.
package c.b.b;

public class a_2 {
    /** The picture the camera takes next, null to cancel. */
    public static String picture;

    // captures a photo of that size
    public static String a(int width, int height) {
        System.out.println("CAMERA: " + picture);
        return picture;
    }
}
