/*
 * Builds a change-password screen. The database constructor chains to the resource constructor,
 * then builds and shows a separate form, backScreen, with a back command, three password fields, a
 * requirements note and an OK button. OK checks the input locally, posts the old and new passwords
 * to the domain's /api/v1/pwd endpoint and reads a status/message JSON reply. On success it stores
 * the new password and opens HomeForm on the dashboard. The database is used only to hand to
 * HomeForm.
 */
package sg.sybebex.app;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

public class ChangePasswordForm extends c.b.s.y {

    /**
     * Runs only initForm; the database constructor reaches this through this(...) with
     * c.b.s.o1.d_2.n().
     */
    public ChangePasswordForm(c.b.s.o1.d_2 resources) {
        initForm(resources);
    }

    private void initForm(c.b.s.o1.d_2 resources) {
        g7(new c.b.s.h1.e());
        v4(resources);
        v4(resources);
        G9("ChangePasswordForm");
        y4("ChangePasswordForm");
    }

    public ChangePasswordForm(final c.b.g.b_2 database) {
        this(c.b.s.o1.d_2.n());

        // This new form, not the instance being built, holds the toolbar and content and is the
        // one shown at the end.
        c.b.s.y backScreen = new c.b.s.y(new c.b.s.h1.a_2());
        c.b.s.z0 tb = new c.b.s.z0();
        backScreen.I9(tb);
        tb.m8("Change Password");
        tb.W4("Toolbar");
        tb.i8(new c.b.s.m(" ") {
            @Override
            public void p(c.b.s.e1.a_2 event) {
                // The values stored under "domain" and "deviceKey" fall back to null and "0". A
                // domain D with key 42 gives D/app/dashboard?deviceKey=42.
                String domain = c.b.j.v.d("domain", null);
                String deviceKey = c.b.j.v.d("deviceKey", "0");
                new HomeForm(domain + "/app/dashboard?deviceKey=" + deviceKey, database, 0);
            }
        }, c.b.s.z0.d_2.AS_ARROW, 4.0f);
        c.b.s.q contentContainer = new c.b.s.q(new c.b.s.h1.b_2(2));
        contentContainer.W4("PaddingContainer");
        c.b.s.g0 currentPasswordLabel = new c.b.s.g0("Current Password:");
        c.b.s.g0 newPasswordLabel = new c.b.s.g0("New Password:");
        c.b.s.g0 confirmPasswordLabel = new c.b.s.g0("Confirm Password:");
        currentPasswordLabel.W4("FormLabels");
        newPasswordLabel.W4("FormLabels");
        confirmPasswordLabel.W4("FormLabels");
        c.b.s.y0 currentPassword = new c.b.s.y0();
        c.b.s.y0 newPassword = new c.b.s.y0();
        c.b.s.y0 confirmPassword = new c.b.s.y0();
        currentPassword.u6(65536);
        newPassword.u6(65536);
        confirmPassword.u6(65536);
        currentPassword.W4("TextFields");
        newPassword.W4("TextFields");
        confirmPassword.W4("TextFields");
        // These rules are only displayed; the OK handler checks just that the fields are filled
        // and that the new and confirm values are equal.
        c.b.s.n requirements = new c.b.f.g("The new password needs to have:\n- 8~20 characters\n- A mix of uppercase and lowercase letters\n- At least one number\n- No whitespace allowed");
        requirements.W4("FormLabels");
        c.b.s.f submitButton = new c.b.s.f("OK");
        submitButton.W4("LoginForm_LoginButton");
        submitButton.f6(new c.b.s.e1.b_2() {
            @Override
            public void p(c.b.s.e1.a_2 event) {
                // One toast object is reused for whichever message this click produces.
                c.b.f.h.d_2 toast = c.b.f.h.g().f();
                toast.l(3000);
                // Emptiness is checked first, so two empty new fields are rejected as incomplete
                // even though they would match.
                if (currentPassword.S5().equals("") || newPassword.S5().equals("") || confirmPassword.S5().equals("")) {
                    toast.o("Please complete the form");
                    toast.p();
                    return;
                }
                // String.equals is case-sensitive, so "Abc" and "abc" count as a mismatch.
                if (!newPassword.S5().equals(confirmPassword.S5())) {
                    toast.o("Passwords do not match");
                    toast.p();
                    return;
                }

                // WEBSERVICE CALL
                String domain;
                String deviceKey;
                try {
                    domain = c.b.j.v.d("domain", null);
                    deviceKey = c.b.j.v.d("deviceKey", "0");
                    String url = domain + "/api/v1/pwd?deviceKey=" + deviceKey;

                    c.b.j.f updateRequest = new c.b.j.f(url, true);
                    updateRequest.c("old", currentPassword.S5());
                    updateRequest.c("new", newPassword.S5());
                    updateRequest.o0(new c.b.f.c_2().x5());

                    c.b.j.s.y().t(updateRequest);

                    // handle the response
                    byte[] responseBytes = updateRequest.z();

                    c.b.j.n parser = new c.b.j.n();
                    InputStream input = new ByteArrayInputStream(responseBytes);
                    InputStreamReader reader = new InputStreamReader(input, "UTF-8");
                    Map<String, Object> responseObj = parser.s(reader);

                    // A reply without status makes status.equals throw NullPointerException. The
                    // catch below turns that into the same "No internet connection" notice as an
                    // I/O failure.
                    String status = (String) responseObj.get("status");
                    String message = (String) responseObj.get("message");
                    toast.o(message);
                    toast.p();

                    // Only the exact string "true" counts as success; any other value leaves the
                    // user on this screen after the server's message.
                    if (status.equals("true")) {
                        c.b.j.v.j("password", newPassword.S5());
                        new HomeForm(domain + "/app/dashboard?deviceKey=" + deviceKey, database, 0);
                    }

                } catch (IOException | NullPointerException e) {
                    c.b.f.h.o("No internet connection");
                }
            }
        });

        // Children go in label then field, with the requirements note and button last.
        contentContainer.w5(currentPasswordLabel);
        contentContainer.w5(currentPassword);
        contentContainer.w5(newPasswordLabel);
        contentContainer.w5(newPassword);
        contentContainer.w5(confirmPasswordLabel);
        contentContainer.w5(confirmPassword);
        contentContainer.w5(requirements);
        contentContainer.w5(submitButton);

        backScreen.x5("Center", contentContainer);
        // N9 is the same call OSPStub uses to bring a saved form back on screen.
        backScreen.N9();
    }
}
