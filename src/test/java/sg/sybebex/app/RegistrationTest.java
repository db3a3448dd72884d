/*
 * Walks the registration form against the test server. It covers a refused duplicate ID, sending
 * and confirming a one-time password, the password rules in order, and the terms page with back
 * navigation. type fills the form fields in order: ID, password, confirmation, phone.
 */
package sg.sybebex.app;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RegistrationTest extends AppTestBase {
    private void toRegistration() throws Exception {
        toLogin();
        press("[Register New Account]");
        awaitScreen("Acme Registration");
    }

    @Test
    public void oneTimePasswordCreatesTheAccountAndOpensHome() throws Exception {
        toRegistration();
        // Taking nanoTime modulo 100000000 gives at most eight digits between the letters, so
        // repeated runs rarely reuse an ID already in server.accounts.
        String existing = "E" + System.nanoTime() % 100000000 + "G";
        server.accounts.put(existing, "Passw0rdX");
        type(existing, "Passw0rdX", "Passw0rdX", "91234567");
        // Ticks the terms box once; it stays ticked for the next attempt.
        press("[ ]");
        press("[Continue]");
        awaitToast("An account already exists for this ID number");
        // A refused registration adds no tab. After the one-time password is sent there is one,
        // and the fifth field takes the code.
        assertEquals(0, tabs().h8());

        String id = "R" + System.nanoTime() % 100000000 + "G";
        type(id, "Passw0rdX", "Passw0rdX", "91234567");
        press("[Continue]");
        awaitToast("A one-time password was sent to your phone");
        assertEquals(1, tabs().h8());

        fields().get(4).type("000000");
        press("[Confirm]");
        awaitToast("Invalid one-time password");
        // One-time passwords are keyed by ID and the phone with 65 in front, so 91234567 is looked
        // up as 6591234567.
        fields().get(4).type(server.otps.get(id + ",6591234567"));
        // Clearing deviceId before confirming checks that the new account is still bound to the
        // stored device key.
        c.b.j.v.j("deviceId", null);
        press("[Confirm]");
        awaitScreen("Acme Jobs");
        assertEquals(id, pref("loginId"));
        assertEquals("Passw0rdX", server.accounts.get(id));
        assertEquals(id, server.devices.get(pref("deviceKey")));
        // The password must not appear in any recorded request.
        assertFalse(server.requests.toString().contains("Passw0rdX"));

        HomeScreenTest.more("[Logout]");
        awaitScreen("Guardline");
        press("[Login/Register]");
        type(id, "Passw0rdX");
        press("[LOGIN]");
        awaitScreen("Acme Jobs");
    }

    @Test
    public void passwordRulesTermsBoxAndEmptyFields() throws Exception {
        toRegistration();
        type("S1", "", "", "9123");
        press("[Continue]");
        // Empty fields are reported before the terms check; only after they are filled does the
        // terms message appear.
        awaitToast("Please complete the form");
        type("S1", "Passw0rdX", "Passw0rdX", "9123");
        press("[Continue]");
        awaitToast("Please agree to Terms and Agreement to continue");
        press("[ ]");
        // Each case breaks one rule. Lengths 5 and 21 sit just outside 8 to 20, and the rest fail
        // on case, digits or a space.
        String[][] cases = {
            {"Sh0rt", "-Must be 8-20 characters"},
            {"Abcdefghij0123456789X", "-Must be 8-20 characters"},
            {"alllower1", "-A mix of uppercase and lowercase letters"},
            {"ALLUPPER1", "-A mix of uppercase and lowercase letters"},
            {"NoDigitsHere", "-Must contains least one number"},
            {"With Space1", "-No space allowed"},
        };
        for (String[] c : cases) {
            type("S1", c[0], c[0], "9123");
            press("[Continue]");
            await(c[1], () -> screen() instanceof c.b.s.s && screen().screen().contains(c[1]));
            command("OK");
            awaitScreen("Acme Registration");
        }
        type("S1", "Passw0rdX", "Passw0rdY", "9123");
        press("[Continue]");
        // A mismatch alone is reported, without the length message.
        await("mismatch", () -> screen().screen().contains("-Passwords must be same"));
        assertFalse(screen().screen().contains("-Must be 8-20"));
        command("OK");
        assertEquals(0, tabs().h8());
    }

    @Test
    public void termsPageAndBackThroughThePages() throws Exception {
        toRegistration();
        press("[Terms and Conditions]");
        awaitScreen("Terms And Conditions");
        assertTrue(screen().screen().contains("Web: https://portal.example/public/list/tnc"));
        toolbar(null);
        awaitScreen("Acme Registration");
        // Selecting tab 1 and pressing back removes that page. A second back leaves the
        // registration screen for the start screen.
        edt(() -> tabs().y8(1));
        toolbar(null);
        assertEquals(0, tabs().h8());
        toolbar(null);
        awaitScreen("Guardline");
    }
}
