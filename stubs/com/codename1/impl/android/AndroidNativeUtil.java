// Stand-in for the framework's Android native utilities: keeps the lifecycle listeners, hands out the activity.
package com.codename1.impl.android;

import java.util.ArrayList;
import java.util.List;

public class AndroidNativeUtil {
    static final List<p> listeners = new ArrayList<>();

    public static synchronized void addLifecycleListener(p l) {
        listeners.add(l);
    }

    public static synchronized void removeLifecycleListener(p l) {
        listeners.remove(l);
    }

    public static android.app.Activity getActivity() {
        return e.context;
    }
}
