// Stand-in for the UI framework's display (obfuscated c.b.s.t): the current screen, properties, its own
// event-dispatch thread, and the device's plain stand-in (what it would open, dial or share is printed).
package c.b.s;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class t {
    private static final t instance = new t();
    static boolean initialized;
    final ExecutorService edt = Executors.newSingleThreadExecutor(r -> {
        Thread th = new Thread(r, "EDT");
        th.setDaemon(true);
        return th;
    });
    final Map<String, String> properties = new HashMap<>();
    /** What the device was asked to open, dial or share, in order. */
    public final List<String> device = new ArrayList<>();
    y current;

    public static t V() {
        return instance;
    }

    // initialized
    public static boolean v0() {
        return initialized;
    }

    /** Starts the display for a new run of the app, or ends it. */
    public static synchronized void init(boolean start) {
        initialized = start;
        instance.current = null;
        instance.properties.clear();
        instance.device.clear();
    }

    // runs later, in order, on the event-dispatch thread
    public void l(Runnable r) {
        edt.execute(() -> {
            try {
                r.run();
            } catch (RuntimeException | Error ex) {
                ex.printStackTrace();
            }
        });
    }

    // current screen
    public synchronized y H() {
        return current;
    }

    synchronized void show(y form) {
        if (form instanceof s && form != current) {
            ((s) form).under = current;
        }
        current = form;
        System.out.print(form.screen());
    }

    synchronized void dispose(s dialog) {
        if (current == dialog) {
            current = dialog.under;
        }
    }

    public synchronized String a0(String key, String def) {
        return properties.getOrDefault(key, def);
    }

    public synchronized void t1(String key, String value) {
        properties.put(key, value);
    }

    // display width
    public int N() {
        // Fixed 1080 by 1920 here (see O), whereas the framework reports the device's actual
        // display size.
        return 1080;
    }

    // display height
    public int O() {
        return 1920;
    }

    // platform name
    public String Y() {
        // Always "and" here, whereas the framework names the platform it actually runs on.
        return "and";
    }

    // opens a URL on the device
    public void z(String url) {
        device("OPEN " + url);
    }

    // dials
    public void v(String phone) {
        device("DIAL " + phone);
    }

    // shares
    public void x1(String text, String image, String mime) {
        device("SHARE " + text);
    }

    private synchronized void device(String what) {
        device.add(what);
        System.out.println(what);
    }

    // registers for push: the device's token goes to the push callback
    public void h1() {
        String key = c.b.q.a_2.d();
        if (key != null && c.b.i.a_2.callback != null) {
            c.b.i.a_2.callback.b(key);
        }
    }

    // badging supported
    public boolean m0() {
        return false;
    }

    // badge number
    public void m1(int number) {
    }

    public void P0(boolean b) {
    }
}
