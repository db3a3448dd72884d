// Stand-in for the framework's file storage (obfuscated c.b.j.k): the app's files dir.
package c.b.j;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class k {
    private static final k instance = new k();

    public static k e() {
        return instance;
    }

    // the app's home dir, ending in a separator
    public String c() {
        return com.codename1.impl.android.e.context.getFilesDir().getAbsolutePath() + "/";
    }

    // opens a file for writing
    public OutputStream m(String path) throws IOException {
        return new FileOutputStream(path);
    }
}
