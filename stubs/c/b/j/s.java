// Stand-in for the framework's network manager (obfuscated c.b.j.s): runs requests now or on a network thread.
package c.b.j;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class s {
    private static final s instance = new s();
    final List<c.b.s.e1.b_2> errorListeners = new ArrayList<>();
    final ExecutorService network = Executors.newSingleThreadExecutor(r -> {
        Thread th = new Thread(r, "network");
        th.setDaemon(true);
        return th;
    });

    public static s y() {
        return instance;
    }

    // runs the request and waits for it
    public void t(f request) {
        // Runs on the calling thread, whereas the framework runs the request on its network thread
        // and waits.
        request.perform();
    }

    // queues the request
    public void r(f request) {
        network.execute(request::perform);
    }

    // error listener
    public synchronized void o(c.b.s.e1.b_2 l) {
        errorListeners.add(l);
    }

    void error(r event) {
        List<c.b.s.e1.b_2> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(errorListeners);
        }
        for (c.b.s.e1.b_2 l : listeners) {
            if (!event.consumed) {
                l.p(event);
            }
        }
        if (!event.consumed) {
            System.out.println("NETWORK ERROR " + event.error);
        }
    }
}
