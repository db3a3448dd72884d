/*
 * Base for the app's Robolectric tests: one back end per test class, a reset of the app's static
 * state before each test, and a teardown that waits for timers and the event-dispatch thread.
 * Helpers walk the current screen's component tree to find text, then press it or type into
 * fields, and await polls until a title, a text or a toast appears. Tests call launch, toLogin or
 * toHome first, drive the screens, then check the server's records and the stored values.
 */
package sg.sybebex.app;

import android.content.Intent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import portal.PortalServer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Starts the app as its host does, with the back end's stand-in running, and acts as the user. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Shared by every test of the class and never reset, so toHome makes a new login id each time.
     */
    static PortalServer server;
    ActivityController<OSPStub> app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = PortalServer.start();
    }

    @Before
    public void freshInstall() throws Exception {
        newProcess();
        // These static fields outlive a test: shown is the list that toast and awaitToast read,
        // and open, when set, is where find searches.
        c.b.b.a_2.picture = null;
        c.b.h.b.a_2.picked = null;
        c.b.f.h.shown.clear();
        c.b.f.h.action = null;
        c.b.f.d_2.open = null;
    }

    @After
    public void close() throws Exception {
        quiesce();
        if (app != null) {
            app.pause().stop().destroy();
        }
        // systemNoticeShowsAfterStart writes this file, and deleting it keeps the notice out of
        // later tests.
        java.nio.file.Files.deleteIfExists(PortalServer.NOTICE);
    }

    /** Waits until the app's timers have nothing pending and its event-dispatch thread is idle. */
    static void quiesce() throws Exception {
        // A java.util.Timer thread is named Timer-N and sits in WAITING when its queue is empty;
        // one in TIMED_WAITING for a scheduled task still counts as busy, so a far-off task makes
        // this time out after 15 s.
        await("timers", () -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("Timer-")
                && t.getState() != Thread.State.WAITING && t.getState() != Thread.State.TERMINATED));
        // An empty task through edt returns only once the event-dispatch thread has run it.
        edt(() -> { });
    }

    /** The app's process ends: its static state is gone, its files stay. */
    static void newProcess() throws Exception {
        // Any non-null second element sets Boolean.TRUE, not its text; only these three OSPStub
        // statics change and stored files are left alone.
        for (String[] f : new String[][] {{"mainForm", null}, {"instance", null}, {"firstRun", "true"}}) {
            Field field = OSPStub.class.getDeclaredField(f[0]);
            field.setAccessible(true);
            field.set(null, f[1] == null ? null : Boolean.TRUE);
        }
    }

    OSPStub launch() {
        return launch(new Intent(Intent.ACTION_MAIN));
    }

    OSPStub launch(Intent intent) {
        // setup() takes the activity through create, start and resume, and the controller is kept
        // for close.
        app = Robolectric.buildActivity(OSPStub.class, intent).setup();
        return app.get();
    }

    /** A fresh install: first start through the welcome pages and the browsing page to the login screen. */
    void toLogin() throws Exception {
        launch();
        // The welcome pages need a first start, which freshInstall prepares; FirstStartTest shows
        // that a second start skips them.
        await("welcome", () -> screen() != null && screen().screen().contains("Tabs: 1 | 2 | 3"));
        press("[Next]");
        press("[Next]");
        press("[Start]");
        awaitScreen("Guardline");
        press("[Login/Register]");
        awaitScreen("Login");
    }

    /** Logs in with a new account of the back end, to the home screen; returns the login id. */
    String toHome() throws Exception {
        // For a nanoTime of 123456789012 the id is S56789012Z; the remainder keeps ids short and
        // distinct across tests that share the server.
        String loginId = "S" + System.nanoTime() % 100000000 + "Z";
        server.accounts.put(loginId, "Secret&123");
        toLogin();
        type(loginId, "Secret&123");
        press("[LOGIN]");
        awaitScreen("Acme Jobs");
        return loginId;
    }

    static String pref(String key) {
        return c.b.j.v.d(key, null);
    }

    /** The web view of the home screen's tab. */
    static c.b.s.d_2 tab(int index) {
        // Index 0-3 as in HomeForm; the More tab at 4 is not a web view.
        return (c.b.s.d_2) tabs().l6(index);
    }

    static c.b.s.w0 tabs() {
        // Returns the first tab set in the depth-first order of the current screen.
        for (c.b.s.n c : components(screen())) {
            if (c instanceof c.b.s.w0) {
                return (c.b.s.w0) c;
            }
        }
        throw new AssertionError("No tabs on\n" + screen().screen());
    }

    static void await(String what, Callable<Boolean> condition) throws Exception {
        // Polls every 20 ms for up to 15 s; a null result counts as false, and an exception from
        // the condition ends the wait at once.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("Timed out waiting for " + what + "; screen:\n" + (screen() == null ? null : screen().screen()));
    }

    static c.b.s.y screen() {
        return c.b.s.t.V().H();
    }

    static String title() {
        return screen() == null ? null : screen().title();
    }

    static void awaitScreen(String title) throws Exception {
        await("screen " + title, () -> title.equals(title()));
    }

    /** Runs on the app's event-dispatch thread, as the user's input does, and waits for it. */
    static void edt(Runnable action) throws Exception {
        // The finally opens the latch even when the action throws, so the test is not held for the
        // full 30 s.
        CountDownLatch done = new CountDownLatch(1);
        c.b.s.t.V().l(() -> {
            try {
                action.run();
            } finally {
                done.countDown();
            }
        });
        assertTrue(done.await(30, TimeUnit.SECONDS));
    }

    static List<c.b.s.n> components(c.b.s.q root) {
        List<c.b.s.n> all = new ArrayList<>();
        // A pre-order walk: a container comes before its children, so find and tabs see outer
        // components first.
        for (int i = 0; i < root.n6(); i++) {
            c.b.s.n c = root.l6(i);
            all.add(c);
            if (c instanceof c.b.s.q) {
                all.addAll(components((c.b.s.q) c));
            }
        }
        return all;
    }

    static c.b.s.n find(String text) {
        c.b.s.q root = c.b.f.d_2.open != null ? c.b.f.d_2.open : screen();
        for (c.b.s.n c : components(root)) {
            // A substring match, so "[Notifications" finds "[Notifications (2 new)]".
            if (c.text() != null && c.text().contains(text)) {
                return c;
            }
        }
        throw new AssertionError("No " + text + " on\n" + screen().screen());
    }

    static void press(String text) throws Exception {
        c.b.s.n c = find(text);
        edt(c::press);
    }

    static List<c.b.s.x0> fields() {
        List<c.b.s.x0> fields = new ArrayList<>();
        for (c.b.s.n c : components(screen())) {
            // Only components whose text begins with "<" count as fields, and type fills them in
            // this on-screen order.
            if (c instanceof c.b.s.x0 && c.text().startsWith("<")) {
                fields.add((c.b.s.x0) c);
            }
        }
        return fields;
    }

    static void type(String... values) {
        List<c.b.s.x0> fields = fields();
        for (int i = 0; i < values.length; i++) {
            // Runs on the test thread, not through edt; more values than fields throws
            // IndexOutOfBoundsException, and fewer values leave the remaining fields untouched.
            fields.get(i).type(values[i]);
        }
    }

    /** Presses a command of the current dialog. */
    static void command(String text) throws Exception {
        // The current screen must be the dialog, since any other screen fails the cast.
        c.b.s.s dialog = (c.b.s.s) screen();
        for (c.b.s.m m : dialog.commands) {
            if (m.text.equals(text)) {
                edt(() -> dialog.press(m));
                return;
            }
        }
        throw new AssertionError("No command " + text);
    }

    static void toolbar(String text) throws Exception {
        c.b.s.m back = screen().backCommand();
        // A null text presses the screen's back command; any other text must equal a toolbar
        // command's text exactly, e.g. "icon e7fd".
        if (text == null) {
            edt(() -> back.p(new c.b.s.e1.a_2(back)));
            return;
        }
        for (c.b.s.m m : screen().F8().commands) {
            if (m.text.equals(text)) {
                edt(() -> m.p(new c.b.s.e1.a_2(m)));
                return;
            }
        }
        throw new AssertionError("No toolbar command " + text);
    }

    static String toast() {
        // Locks the class object while reading the last entry, whereas awaitToast looks for the
        // text anywhere in the list.
        synchronized (c.b.f.h.class) {
            return c.b.f.h.shown.isEmpty() ? null : c.b.f.h.shown.get(c.b.f.h.shown.size() - 1);
        }
    }

    static void awaitToast(String text) throws Exception {
        await("toast " + text, () -> c.b.f.h.shown.contains(text));
    }
}
