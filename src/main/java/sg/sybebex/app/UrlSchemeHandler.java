package sg.sybebex.app;

class UrlSchemeHandler implements c.b.s.e1.c_2 {

    final HomeForm homeForm;
    final c.b.g.b_2 database;

    final String page;

    UrlSchemeHandler(HomeForm homeForm, c.b.g.b_2 database, String page) {
        this.homeForm = homeForm;
        this.database = database;
        this.page = page;
    }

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

        if (url.startsWith("openint://")) {
            String str = url.substring(10); // remove openint://
            // parts must have a second entry at least 8 characters long (7 on ios), or this throws
            // before any task is created.
            String[] parts = c.b.j.x.I(str, ",");

            String hostAndPath;
            if (c.b.s.t.V().Y().equals("ios")) {
                hostAndPath = parts[1].substring(7); // remove http://
            } else {
                hostAndPath = parts[1].substring(8); // remove https://
            }
            String iframeUrl = "https://" + hostAndPath + (StoreLinkActionHandler.isDomainHost(hostAndPath) ? "?deviceKey=" + c.b.j.v.d(
                    "deviceKey", "0") : "");

            c.b.s.t.V().l(
                OpenInternalTask.create(this, parts, iframeUrl, database,
                        page));

            // do not follow link
            return false;
        }

        if (url.startsWith("openext://")) {
            // The whole url, prefix included, goes to OpenExternalTask, which cuts the leading
            // characters itself.
            c.b.s.t.V().l(OpenExternalTask.create(url));

            // do not follow link
            return false;
        }

        return true;
    }
}
