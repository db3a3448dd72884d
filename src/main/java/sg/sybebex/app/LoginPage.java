/*
 * Builds a sign-in screen from two panels: mainPanel holds the ID and password form with LOGIN,
 * Forgot Password? and Register New Account buttons, and secondaryPanel holds a c.b.s.d_2 with a
 * Login/Register button; buttons on each call N9 or P9 to reach the other. LOGIN rejects empty
 * fields, builds a request to the /api/v1/login URL and reads status, message and viewModel from
 * the map made of the reply bytes. On any status but "false" it passes loginId, password, deviceId
 * and deviceKey to c.b.j.v.j, builds the updateDeviceId request and constructs a HomeForm.
 * bindLoginLinks lets links in the loaded page trigger the same actions.
 */
package sg.sybebex.app;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.UUID;

public class LoginPage extends c.b.s.y {

    /**
     * bindLoginLinks and the Login/Register button call N9 on mainPanel, and both Back buttons
     * call P9 on secondaryPanel, so these fields are how the two halves reach each other.
     */
    c.b.s.y mainPanel = new c.b.s.y(new c.b.s.h1.b_2(2));
    c.b.s.y secondaryPanel = new c.b.s.y();

    /**
     * this(...) runs the resources constructor first, so initLoginLayout has been applied before
     * any panel is filled; database is used only by RegistrationForm, ProxyActionListener and
     * HomeForm below.
     */
    public LoginPage(final c.b.g.b_2 database) {
        this(c.b.s.o1.d_2.n());

        c.b.j.v.k("chat", false);

        mainPanel.r0().M0(0, 0, 0, 0);
        mainPanel.r0().a1(0, 0, 30, 15);

        // START MAIN PANEL
        c.b.s.z0 toolbar = new c.b.s.z0();
        mainPanel.I9(toolbar);
        toolbar.m8("Login");
        toolbar.W4("Toolbar");
        // This button and the one given to mainPanel.t9 at the end both call secondaryPanel.P9, so
        // each way back from the form leads to the same browsing panel.
        toolbar.i8(new c.b.s.m("Back") {
            @Override
            public void p(c.b.s.e1.a_2 ev) {
                secondaryPanel.P9();
            }
        }, c.b.s.z0.d_2.AS_ARROW, 4);

        c.b.s.q logoContainer = new c.b.s.q(new c.b.s.h1.c_2(4));
        logoContainer.W4("LoginLogoContainer");
        // Worked example: if c.b.s.t.V().O() gives 1080, the logo is scaled to 540 (ratio 2) and
        // the pass sample below to 270 (ratio 4).
        logoContainer.w5(loadLogoImage("/osplogo2.jpg", 2, 50, 25, 10, 10));

        c.b.s.g0 welcomeLabel = new c.b.s.g0("Welcome to Guardline!");
        c.b.s.g0 signInLabel = new c.b.s.g0("Please sign in to continue");

        welcomeLabel.W4("LoginForm_LblWelcome");
        signInLabel.W4("LoginForm_LblSignin");

        // container for the id number and password labels and fields
        c.b.s.q container = new c.b.s.q(new c.b.s.h1.b_2(2));
        // labels for the id number and password fields
        c.b.s.n idNumberLabel = new c.b.s.g0("Security Pass ID Number");
        c.b.s.n passwordLabel = new c.b.s.g0("Password");

        idNumberLabel.r0().B0(0);
        passwordLabel.r0().B0(0);

        // text fields for id number and password
        final c.b.s.y0 idNumberField = new c.b.s.y0("");
        final c.b.s.y0 passwordField = new c.b.s.y0("");
        passwordField.u6(65536); // password input constraint

        idNumberField.r0().R0(0);
        passwordField.r0().R0(0);

        container.w5(idNumberLabel);
        container.w5(idNumberField);
        container.w5(passwordLabel);
        container.w5(passwordField);

        // container2 for the pass sample image and the field container
        c.b.s.q container2 = new c.b.s.q(new c.b.s.h1.b_2(1));
        container2.W4("LoginLogoContainer");
        // load image from local resource

        container2.w5(loadLogoImage("/pass_sample.jpg", 4, 0, 0, 0, 20));
        container2.w5(container);

        c.b.s.f loginButton = new c.b.s.f("LOGIN");
        loginButton.W4("LoginForm_LoginButton");
        c.b.s.f forgotPasswordButton = new c.b.s.f("Forgot Password?");
        forgotPasswordButton.W4("LoginForm_LoginButton");
        forgotPasswordButton.r0().T0(25);

        c.b.s.f newAccountButton = new c.b.s.f("Register New Account");
        newAccountButton.W4("LoginForm_LoginButton");
        newAccountButton.r0().T0(25);

        forgotPasswordButton.f6(
            new c.b.s.e1.b_2() {
                @Override
                public void p(c.b.s.e1.a_2 ev) {
                    c.b.s.t.V().z("https://portal.example/public/resetPwd");
                }
            }
        );

        newAccountButton.f6(new c.b.s.e1.b_2() {
            @Override
            public void p(c.b.s.e1.a_2 ev) {
                new RegistrationForm(database);
            }
        });

        loginButton.f6(
        new c.b.s.e1.b_2() {
            @Override
            public void p(c.b.s.e1.a_2 ev) {
                // equalsIgnoreCase("") matches only an empty string, so a field of spaces passes
                // this check and is sent trimmed to empty.
                if (idNumberField.S5().equalsIgnoreCase("") ||
                        passwordField.S5().equalsIgnoreCase("")) {
                    c.b.f.h.d_2 toast = c.b.f.h.g().f();
                    toast.l(3000);
                    toast.o("Please complete the form");
                    toast.p();
                } else {
                    try {
                        // Example: domain D and ID field " S123 " give
                        // D/api/v1/login?loginId=S123; the password goes through request.c rather
                        // than into the URL.
                        String url = c.b.j.v.d("domain", null) + "/api/v1/login?loginId=" +
                                idNumberField.S5().trim();
                        c.b.j.f request = new c.b.j.f(url, true);
                        request.c("password", passwordField.S5().trim());
                        request.o0(new c.b.f.c_2().x5());
                        c.b.j.s.y().t(request);

                        byte[] out = request.z();
                        // new String(out) uses the platform default charset for this printout,
                        // while the reader below decodes the same bytes as UTF-8.
                        System.out.println(new String(out));
                        Map<String, Object> parsed = new c.b.j.n()
                                .s(new InputStreamReader(new ByteArrayInputStream(out), "UTF-8"));

                        // A reply without status makes status.equals throw NullPointerException,
                        // which the catch below turns into the retry message; a missing viewModel
                        // does the same.
                        String status = (String) parsed.get("status");
                        String message = (String) parsed.get("message");

                        // Only the exact string "false" counts as failure; any other status,
                        // including "False", takes the success branch.
                        if (status.equals("false")) {
                            c.b.f.h.d_2 toast = c.b.f.h.g().f();
                            toast.l(6000);
                            toast.o(message);
                            toast.p();
                        } else {
                            Map<String, Object> viewModel = (Map<String, Object>) parsed.get("viewModel");
                            String loginId = (String) viewModel.get("loginId");

                            c.b.j.v.j("loginId", loginId);
                            c.b.j.v.j("password", passwordField.S5().trim());

                            // generateDeviceId runs only when the deviceId lookup yields null or
                            // that same "" literal; any other value is kept and copied to
                            // deviceKey below.
                            if (c.b.j.v.d("deviceId", null) == null ||
                                    c.b.j.v.d("deviceId", null) == "") {
                                c.b.j.v.j("deviceId", generateDeviceId());
                                System.out.println("GENERATED DEVICEID");
                            }

                            System.out.println("LOGIN DEVICEID: " + c.b.j.v.d("deviceId", null));
                            // deviceKey has to be set here, before the updateDeviceId and home
                            // URLs, which both read it.
                            c.b.j.v.j("deviceKey", c.b.j.v.d("deviceId", null));

                            // Example: domain D, deviceKey K, loginId L and a0 value V give
                            // D/api/v1/updateDeviceId?deviceId=K&loginId=L&ver=V; this domain
                            // lookup passes "" where the others pass null.
                            c.b.j.f updateRequest = new c.b.j.f(c.b.j.v.d("domain", "") +
                                    "/api/v1/updateDeviceId?deviceId=" + c.b.j.v.d("deviceKey", "0") +
                                    "&loginId=" + loginId + "&ver=" + c.b.s.t.V().a0("AppVersion", "1.0"), false);
                            c.b.j.s.y().t(updateRequest);

                            // The home URL has the shape D/app/home?deviceKey=K, the same one
                            // HomePage builds when its page is main.
                            new HomeForm(c.b.j.v.d("domain", null) + "/app/home?deviceKey=" +
                                    c.b.j.v.d("deviceKey", "0"), database, 0);
                        }
                    } catch (IOException | NullPointerException e) {
                        e.printStackTrace();
                        c.b.f.h.d_2 toast = c.b.f.h.g().f();
                        toast.l(3000);
                        toast.o("Please try again later");
                        toast.p();
                    }
                }
            }
        });

        mainPanel.z5(logoContainer);
        mainPanel.z5(welcomeLabel);
        mainPanel.z5(signInLabel);
        mainPanel.z5(container2);
        mainPanel.z5(loginButton);
        mainPanel.z5(forgotPasswordButton);
        mainPanel.z5(newAccountButton);

        // END MAIN PANEL
        // START SECONDARY PANEL FOR BROWSING
        secondaryPanel.g7(new c.b.s.h1.a_2());

        // toolbar
        c.b.s.z0 toolbar2 = new c.b.s.z0();
        secondaryPanel.I9(toolbar2);
        toolbar2.m8("Guardline");
        toolbar2.W4("Toolbar");

        c.b.s.f loginRegister = new c.b.s.f("Login/Register");
        loginRegister.r0().a1(15, 15, 0, 0);
        loginRegister.W4("LoginForm_LoginButton");
        loginRegister.r0().M0(0, 0, 0, 0);

        loginRegister.f6(new c.b.s.e1.b_2() {
            @Override
            public void p(c.b.s.e1.a_2 ev) {
                mainPanel.N9();
            }
        });

        c.b.s.d_2 iframe = new c.b.s.d_2();
        iframe.W7(c.b.j.v.d("domain", null) + "/app/security-officer-jobs");
        // ProxyActionListener.create receives this page, the view and the database, the three
        // values bindLoginLinks takes; it is the only "onLoad" handler set here.
        iframe.C7("onLoad",
            ProxyActionListener.create(this, iframe, database));
        secondaryPanel.x5("Center", iframe);

        secondaryPanel.x5("South", loginRegister);

        // Of the two panels, only secondaryPanel gets N9 in this constructor; mainPanel.N9 runs
        // only from the Login/Register button or bindLoginLinks.
        secondaryPanel.N9();
        // END STARTING SECONDARY PANEL FOR BROWSING
        
        mainPanel.t9(
            new c.b.s.m("Back") {
                @Override
                public void p(c.b.s.e1.a_2 ev) {
                    secondaryPanel.P9();
                }
            }
        );
    }

    /**
     * Scales the resource at path with X to Math.round(O() / ratio) and passes top, bottom, left,
     * right to M0 in that order; if k throws IOException the label is returned with no image and
     * none of the spacing set, so a missing file leaves an empty label instead of stopping the
     * page.
     */
    private c.b.s.g0 loadLogoImage(String path, int ratio, int top, int bottom,
        int left, int right) {
        c.b.s.g0 label = new c.b.s.g0();
        try {
            c.b.s.b0 originalImage = c.b.s.b0.k(path).X(Math.round(c.b.s.t.V().O() / ratio));
            label.r0().a1(0, 0, 0, 0);
            label.r0().M0(top, bottom, left, right);
            label.r0().B0(0);
            label.g(originalImage);
        } catch (IOException e) {
        }
        return label;
    }

    /**
     * Called through the one-argument constructor; Java has already run the mainPanel and
     * secondaryPanel initializers before this body, so both panels exist when it runs.
     */
    private void initLoginLayout(c.b.s.o1.d_2 resources) {
        g7(new c.b.s.h1.e());
        v4(resources);
        v4(resources);

        G9("Login");
        y4("Login");
    }

    // makes the loaded page's login and register links open the native forms
    static void bindLoginLinks(LoginPage page, c.b.s.d_2 browser,
            c.b.g.b_2 database, c.b.s.e1.a_2 ev) {
        // Each script removes the link's href, gives it a pointer cursor and calls
        // callback.onSuccess on click; the c.b.t.m passed alongside supplies b, which calls
        // page.mainPanel.N9 here and builds a RegistrationForm for #openRegisterPage. The scripts
        // use jQuery's $, so the loaded page must provide it.
        browser.A7("$('#openLoginPage').removeAttr('href');$('#openLoginPage').css('cursor','pointer');$('#openLoginPage').click(function(){callback.onSuccess()})",
                new c.b.t.m<c.b.s.d_2.p>() {
            @Override
            public void b(c.b.s.d_2.p result) {
                page.mainPanel.N9();
            }
        });
        browser.A7("$('#openRegisterPage').removeAttr('href');$('#openRegisterPage').css('cursor','pointer');$('#openRegisterPage').click(function(){callback.onSuccess()})",
                new c.b.t.m<c.b.s.d_2.p>() {
            @Override
            public void b(c.b.s.d_2.p result) {
                new RegistrationForm(database);
            }
        });
    }

    /**
     * Returns a new random UUID string in the 36-character 8-4-4-4-12 hyphenated form on every
     * call.
     */
    public String generateDeviceId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Also the target of this(...) in the database constructor; called alone it yields the styled
     * page with both panels still empty.
     */
    public LoginPage(c.b.s.o1.d_2 resources) {
        initLoginLayout(resources);
    }
}
