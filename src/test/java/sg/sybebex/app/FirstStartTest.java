/*
 * Checks the first-start path from the splash through the welcome pages to the browsing page and
 * login, and that a restart with kept files skips the welcome pages.
 */
package sg.sybebex.app;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FirstStartTest extends AppTestBase {
    @Test
    public void welcomePagesThenBrowsingThenLogin_secondStartSkipsWelcome() throws Exception {
        launch();
        await("splash", () -> screen() != null && screen().screen().contains("[image]"));
        await("welcome", () -> screen().screen().contains("Tabs: 1 | 2 | 3"));
        press("[Next]");
        press("[Next]");
        press("[Start]");
        awaitScreen("Guardline");
        assertTrue(screen().screen().contains("https://portal.example/app/security-officer-jobs"));
        press("[Login/Register]");
        awaitScreen("Login");

        quiesce();
        app.pause().stop().destroy();
        newProcess();
        launch();
        awaitScreen("Guardline");
        // Comparing with null puts the message "welcome shown again" in the failure when the
        // welcome text is back.
        assertEquals(null, screen().screen().contains("Tabs: 1 | 2 | 3") ? "welcome shown again" : null);
    }
}
