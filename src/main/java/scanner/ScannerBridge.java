/*
 * Starts a scan, which depends on the platform. On "and" it keeps the callback in a static field
 * and starts the registered ScannerFeature. Elsewhere it passes the callback to c.b.h.a.a_2.c()
 * when that is non-null.
 */
package scanner;

import c.b.h.a.e;
import c.b.s.t;

public class ScannerBridge {

    private static e callback;

    public static e getCallback() { 
        
        return callback;
    }

    public static void startScan(e callback) {
        if(t.V().Y().equals("and")) {
            ScannerBridge.callback = callback;
            ScannerFeature feature = (ScannerFeature) c.b.r.c_2.a(ScannerFeature.class);
            if(feature != null && feature.c()) {
                feature.start();
            } else {
                // Code 404 is reported both when no feature is registered and when the feature's
                // c() returns false.
                callback.c(404, "Scanner not supported");
            }
        } else if(c.b.h.a.a_2.c() != null) {
            c.b.h.a.a_2.c().g(callback);            
        }
    }
}
