// Stand-in for the framework's Android port activity: a plain Activity with the members the app calls.
package com.codename1.impl.android;

import android.app.Activity;

public class CodenameOneActivity extends Activity {
    // the app's build hint string
    public String g() {
        return null;
    }

    // whether the named purchase subject is granted: never, billing answers unpaid
    public boolean l(String subject) {
        return false;
    }

    // waiting for a result of another activity
    protected boolean n() {
        return false;
    }

    protected void u(boolean waiting) {
    }

    protected void e() {
    }

    protected void v(boolean b) {
    }

    // in the background for a result
    protected boolean o() {
        return false;
    }

    // the app's main class
    protected Object f() {
        return null;
    }
}
