package sg.sybebex.app;

public class HomePage extends c.b.s.y {

    /**
     * contentPanel, not this object, receives the toolbar, title and view; this object itself only
     * gets what initWebviewLayout sets.
     */
    c.b.s.y contentPanel = new c.b.s.y();

    public HomePage(String title, String iframeUrl, c.b.g.b_2 database,
            String page, c.b.s.y homeForm) {
        this(c.b.s.o1.d_2.n());

        contentPanel.g7(new c.b.s.h1.a_2());

        c.b.s.z0 toolbar = new c.b.s.z0();

        toolbar.W4("Toolbar");
        contentPanel.I9(toolbar);

        contentPanel.G9(title);

        toolbar.i8(new c.b.s.m(" ") {
            @Override
            public void p(c.b.s.e1.a_2 ev) {
                // page.equals makes page a required non-null argument; a null page throws
                // NullPointerException when p runs.
                if (page.equals("reg")) {
                    new RegistrationForm(database);
                } else if (page.equals("notifications")) {
                    new NotificationsPanel(database, contentPanel).refresh();
                } else if (page.equals("main")) {
                    // navigate to home page when back button is clicked
                    new HomeForm(c.b.j.v.d("domain", null) + "/app/home?deviceKey=" + c.b.j.v.d("deviceKey", "0"),
                            database, 0);
                } else {
                    homeForm.P9();
                }
            }
        }, c.b.s.z0.d_2.AS_ARROW, 4);

        c.b.s.d_2 iframe = new c.b.s.d_2();

        iframe.U7(new c.b.s.e1.c_2() {
            @Override
            public boolean a(String url) {
                if (url.startsWith("sharetext://")) {
                    String str = url.substring(12); // remove sharetext://
                    String text = c.b.j.x.g(str, null, false);
                    c.b.s.t.V().x1(text, null, null);

                    return false; // do not follow link
                }

                // call phone
                if (url.startsWith("callphone://")) {
                    String str = url.substring(12); // remove callphone://
                    String phone = c.b.j.x.g(str, null, false);
                    c.b.s.t.V().v(phone);

                    // do not follow link
                    return false;
                }

                if (url.startsWith("email://")) {
                    String str = url.substring(8); // remove email://
                    String email = c.b.j.x.g(str, null, false);
                    c.b.s.t.V().z("mailto:" + email);

                    // do not follow link
                    return false;
                }

                return true;
            }
        });

        iframe.V7(true);
        iframe.W7(iframeUrl);
        contentPanel.x5("Center", iframe);

        contentPanel.N9();
    }

    private void initWebviewLayout(c.b.s.o1.d_2 f) {
        g7(new c.b.s.h1.e());
        v4(f);
        v4(f);

        G9("WebviewAdditional");
        y4("WebviewAdditional");
    }

    public HomePage(c.b.s.o1.d_2 f) {
        initWebviewLayout(f);
    }
}
