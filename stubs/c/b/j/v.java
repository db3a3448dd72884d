// Stand-in for the framework's preferences (obfuscated c.b.j.v): a persistent key/value store in the app's
// files dir; every value reads back as text; setting null removes the key.
package c.b.j;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class v {
    private static Properties values;

    private static synchronized Properties values() {
        if (values == null) {
            values = new Properties();
            try (InputStream in = new FileInputStream(file())) {
                values.load(in);
            } catch (IOException absent) {
            }
        }
        return values;
    }

    private static File file() {
        return new File(com.codename1.impl.android.e.context.getFilesDir(), "preferences.properties");
    }

    /** Forgets what was read, so the next read is from the app's files dir. */
    public static synchronized void reload() {
        values = null;
    }

    // get
    public static synchronized String d(String key, String def) {
        return values().getProperty(key, def);
    }

    // set
    public static synchronized void j(String key, String value) {
        if (value == null) {
            values().remove(key);
        } else {
            values().setProperty(key, value);
        }
        try (OutputStream out = new FileOutputStream(file())) {
            values.store(out, null);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public static void k(String key, boolean value) {
        j(key, String.valueOf(value));
    }

    public static void h(String key, long value) {
        j(key, String.valueOf(value));
    }

    public static boolean f(String key, boolean def) {
        return Boolean.parseBoolean(d(key, String.valueOf(def)));
    }
}
