/*
 * Runs the app as an Android activity and drives one static AppController through the lifecycle.
 * onCreate registers implementation classes. onResume sets platform properties when c.b.s.t.v0()
 * is false, creates the controller once, delivers a pending local notification id and queues
 * showForm with the form saved by onPause. The first showForm call in the process calls
 * onLoggedIn, pushes the messaging key and makes a one-time device registration before initialize;
 * later calls bring back the saved form instead. lock guards savedForm, and onStop waits until a
 * queued refreshCurrentForm has signalled completion.
 */
package sg.sybebex.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.codename1.impl.android.AndroidNativeUtil;
import com.codename1.impl.android.CodenameOneActivity;
import com.codename1.social.GoogleImpl;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import scanner.ScannerFeature;
import scanner.ScannerFeatureImpl;

public class OSPStub extends CodenameOneActivity {
    /**
     * Set by each new instance in the constructor and read by isResumed; it points at the most
     * recently built activity.
     */
    private static OSPStub instance;
    /**
     * Null until the first onResume creates it; it is static, so it survives activity re-creation
     * within the process.
     */
    private static AppController mainForm;
    /**
     * Static, so the first-start branch of showForm runs once per process, not once per activity.
     */
    private static boolean firstRun = true;
    private static final Object lock = new Object();
    private boolean resumed;
    private c.b.s.y savedForm;
    /**
     * Empty, so l() accepts only what the superclass accepts unless this array is replaced.
     */
    String[] allowedNames = new String[0];

    public static AppController getMainForm() {
        return mainForm;
    }
    
    public static boolean isResumed() {
        return instance != null && instance.resumed;
    }

    public OSPStub() {
        instance = this;
    }

    public void showForm(c.b.s.y form) {
        if (firstRun) { //on first start
            firstRun = false;//not first start anymore
            mainForm.onLoggedIn(this);
            try {
                // A token T is stored under "push_key" as "cn1-fcm-T" and also passed to the
                // controller's b.
                String key = FirebaseInstanceId.b().c();
                if (key != null) {
                    c.b.j.v.j("push_key", "cn1-fcm-" + key);
                    getMainForm().b("cn1-fcm-" + key);
                } else {
                    // If the token is not ready, it is retried once after 2000 ms on the UI
                    // thread. If it is still null then, no further attempt is made.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String key2 = FirebaseInstanceId.b().c();
                                    if (key2 != null) {
                                        c.b.j.v.j("push_key", "cn1-fcm-" + key2);
                                        getMainForm().b("cn1-fcm-" + key2);
                                    }
                                }
                            });
                        }
                    }, 2000);
                }
            } catch (Exception e) {
                getMainForm().c("Failed to register push: " + e.getMessage(), 0);
                System.out.println("Failed to get fcm token.");
                e.printStackTrace();
            }
            if (c.b.j.v.f("cn1_first_time_req", true)) {
                c.b.j.v.k("cn1_first_time_req", false);
                c.b.j.f r = new c.b.j.f() {
                    protected void k0(InputStream iis) throws IOException {
                        // The reply body is read as a single long and stored under "DeviceId__$".
                        DataInputStream dis = new DataInputStream(iis);
                        c.b.j.v.h("DeviceId__$", dis.readLong());
                    }

                    protected void I(int code, String message) {
                    }

                    protected void J(Exception err) {
                    }
                };
                r.r0(false);
                r.p0(true);
                r.u0("https://codename-one.appspot.com/registerDeviceServlet");
                r.c("a", "Sample App");
                r.c("b", "YOUR_APP_ID");
                r.c("by", "developer@mail.example");
                r.c("p", "sg.sybebex.app");
                r.c("v", c.b.s.t.V().a0("AppVersion", "0.1"));
                r.c("pl", c.b.s.t.V().Y());
                r.c("u", "");
                c.b.j.s.y().r(r);
            }
        } else { //on other starts of app, restore the saved form if there is one
            // This checks the form argument, which onResume took from savedForm. A null form falls
            // through to initialize, and a non-null one is shown and returns early.
            synchronized (lock) {
                if (form != null) {
                    if (form instanceof c.b.s.s) {
                        ((c.b.s.s) form).Na();
                    } else {
                        form.N9();
                    }
                    e();
                    v(false);
                    return;
                }
            }
        }
        // Reached on the first run, and on later runs when no form was saved.
        mainForm.initialize();
    }

    protected Object f() {
        return mainForm;
    }

    @Override
    public String g() {
        return decodeString("null");
    }

    public boolean l(String subject) {
        // True when the superclass accepts the subject or it equals one of allowedNames.
        boolean b = super.l(subject);
        List base = new ArrayList();
        Collections.addAll(base, allowedNames);
        return b || base.contains(subject);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c.b.r.c_2.b(c.b.h.a.b_2.class, c.b.h.a.d_2.class);
        c.b.r.c_2.b(c.b.h.b.b_2.class, c.b.h.b.d_2.class);
        // ScannerBridge looks up ScannerFeature through c.b.r.c_2.a, so this pairing must exist
        // before any scan starts.
        c.b.r.c_2.b(ScannerFeature.class, ScannerFeatureImpl.class);
        
        c.b.s.t.V().t1("IncludeGPlayServices", "true");
        GoogleImpl.init();
        // The same listener instance is removed in onDestroy, keeping the add and the remove
        // paired.
        AndroidNativeUtil.addLifecycleListener((com.codename1.impl.android.p) com.codename1.social.a_2.getInstance());

    }

    @Override
    protected void onDestroy() {
        AndroidNativeUtil.removeLifecycleListener((com.codename1.impl.android.p) com.codename1.social.a_2.getInstance());
        super.onDestroy();
        c.b.s.t.V().l(new Runnable() {
            public void run() {
                mainForm.onResume();
            }
        });
        com.codename1.impl.android.e.n8(this);
        resumed=false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    protected void onPause() {
        super.onPause();
        synchronized (lock) {
            // The current form is captured under the lock so the next onResume can hand it to
            // showForm.
            savedForm = c.b.s.t.V().H();
        }
        resumed = false;
    }

    protected void onResume()
    {
    	this.resumed = true;
		super.onResume();
		if (this.n()) {
			this.u(false);
			return;
		}
		// Two of these values come from decodeString at runtime instead of literals.
		if (!c.b.s.t.v0()) {
			com.codename1.impl.android.e.m8(this);
            c.b.s.t.V().t1("gcm.sender_id", "YOUR_SENDER_ID");
            c.b.s.t.V().t1("build_key", decodeString("OWAwMmM3NW0kPz9oOyM7cSgkPi0jdSY1eikieCosfUISFxAd"));
            c.b.s.t.V().t1("package_name", "sg.sybebex.app");
            c.b.s.t.V().t1("built_by_user", decodeString("bnFzYGBwYmRmem5+PE5ofXB7fzp2eXo="));
			c.b.s.t.V().t1("android.NotificationChannel.id", "cn1-channel");
			c.b.s.t.V().t1("android.NotificationChannel.name", "Notifications");
			c.b.s.t.V().t1("android.NotificationChannel.description", "Remote notifications");
			c.b.s.t.V().t1("android.NotificationChannel.importance", "2");
			c.b.s.t.V().t1("android.NotificationChannel.enableLights", "true");
			c.b.s.t.V().t1("android.NotificationChannel.lightColor", "-65536");
			c.b.s.t.V().t1("android.NotificationChannel.enableVibration", "false");
			c.b.s.t.V().t1("android.NotificationChannel.vibrationPattern", null);
            
            
            
		}
		else
			com.codename1.impl.android.e.m8(this);

        // The controller is built only once per process; later resumes reuse it and skip these
        // registrations.
        if (getMainForm() == null)
        {
            mainForm = new AppController();
            if (mainForm instanceof c.b.q.e) {
                c.b.i.a_2.J5(mainForm);
            }
            if (mainForm instanceof c.b.q.d_2) {
                try {
                    com.codename1.impl.android.e.S7((c.b.q.d_2) mainForm);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        if (mainForm instanceof c.b.q.e)
        		com.codename1.impl.android.e.p7(mainForm,this);
        if(mainForm instanceof c.b.l.b_2) {
        	Intent i = this.getIntent();
        	// The extra is removed after it is read, so a later resume that sees the same intent
        	// does not deliver the id twice.
        	if(i != null && i.getExtras() != null && i.getExtras().containsKey("LocalNotificationID")){
        		String id = i.getExtras().getString("LocalNotificationID");
        		i.removeExtra("LocalNotificationID");
        		((c.b.l.b_2)mainForm).a(id);
        	}
        }
        c.b.s.t.V().l(new Runnable() {
    	    // The field copies savedForm when the Runnable is created, so clearing savedForm just
    	    // below does not affect the queued showForm.
    	    c.b.s.y form = savedForm;
    	    public void run() {
    	        showForm(form);
    	    }});
        synchronized (lock) {
            savedForm = null;
        }
	}
    @Override
    protected void onStop() {
        com.codename1.impl.android.e.v8(this);
        super.onStop(); 
        // When o() is true, onStop returns here, leaving savedForm and the resumed flag as they
        // are.
        if(o()) {
            return;
        }
        synchronized (lock) {
            savedForm = null;
        }
        final boolean done[] = new boolean[1];
        c.b.s.t.V().l(new Runnable() {
            public void run() {
                mainForm.refreshCurrentForm();
                synchronized (done) {
                    try {
                        done[0] = true;
                        done.notify();
                    } catch (Exception e) {}
                }
            }});
        // The loop waits in 500 ms slices and rechecks done[0], so a notify that fires before the
        // first wait cannot block it forever.
        while(!done[0]) {
            synchronized (done) {
                try {
                    done.wait(500);
                } catch (Exception e) {}
            }
        }
        resumed=false;
    }
    
    // decodes an encoded string constant
    public String decodeString(String encoded) {
        return c.b.j.x.U(encoded);
    }
}
