package sg.sybebex.app;

import org.junit.Test;

/**
 * The README's start command: launches OSPStub as its host does, with the back end's stand-in running;
 * the screens print as they show, until the app has settled. Not part of the test run.
 */
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        launch();
        String last = null;
        long settled = System.currentTimeMillis();
        // Ends once 3 s pass with no change in the screen text. It polls every 100 ms, so a screen
        // that keeps changing keeps the loop running.
        while (System.currentTimeMillis() - settled < 3000) {
            Thread.sleep(100);
            String now = screen() == null ? null : screen().screen();
            if (now != null && !now.equals(last)) {
                last = now;
                settled = System.currentTimeMillis();
            }
        }
    }
}
