// Stand-in for the framework's Android implementation: makes the activity the app's context (files,
// database, preferences) and hands the launching Intent's link to the display property "AppArg".
package com.codename1.impl.android;

import android.app.Activity;
import android.net.Uri;

public class e {
    /** The app's Android context. */
    public static Activity context;

    // initialises the display with the activity
    public static synchronized void m8(Activity activity) {
        if (context != activity) {
            context = activity;
            c.b.j.v.reload();
            c.b.s.t.init(true);
        }
        Uri data = activity.getIntent() == null ? null : activity.getIntent().getData();
        if (data != null) {
            c.b.s.t.V().t1("AppArg", data.toString());
        }
    }

    // deinitialises the display
    public static void n8(Activity activity) {
        c.b.s.t.init(false);
    }

    public static void S7(c.b.q.d_2 provider) throws java.io.IOException {
    }

    // push registration of the main class
    public static void p7(Object main, Activity activity) {
    }

    // the activity stops
    public static void v8(Activity activity) {
    }
}
