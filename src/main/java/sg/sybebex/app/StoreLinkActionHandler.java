package sg.sybebex.app;

class StoreLinkActionHandler implements c.b.s.e1.c_2 {
    final HomeForm owner;
    final c.b.g.b_2 database;
    final String title;

    StoreLinkActionHandler(HomeForm owner, c.b.g.b_2 database, String title) {
        this.owner = owner;
        this.database = database;
        this.title = title;
    }

    @Override
    public boolean a(String url) {

        if (url.startsWith("sharetext://")) {
            String text = c.b.j.x.g(url.substring(12), null, false);
            c.b.s.t.V().x1(text, null, null);
            return false;
        }

        if (url.startsWith("callphone://")) {
            String text = c.b.j.x.g(url.substring(12), null, false);
            c.b.s.t.V().v(text);
            return false;
        }
        if (url.startsWith("email://")) {
            String text = c.b.j.x.g(url.substring(8), null, false);
            c.b.s.t.V().z("mailto:" + text);
            return false;
        }
        // Store links are matched by prefix, so extra parameters after the ID still match.
        if (url.startsWith("https://play.google.com/store/apps/details?id=YOUR_APP_ID")) {
            c.b.s.t.V().z(url);
            return false;
        }
        if (url.startsWith("https://itunes.apple.com/us/app/YOUR_APP_NAME/idYOUR_APP_ID")) {
            c.b.s.t.V().z(url);
            return false;
        }

        if (url.startsWith("openint://")) {
            String urlint[] = c.b.j.x.I(url.substring(10), ",");
            // urlint[1] is the URL and urlint[0] is what openInternal hands to HomePage; a payload
            // with no comma makes this index throw.
            String newUrl = urlint[1];
            if (c.b.s.t.V().Y().equals("ios")) {

                newUrl = newUrl.substring("https://".length() - 1);

            } else {

                newUrl = newUrl.substring("https://".length());

            }
            // Only the host part is compared, so "host/p?x=1" is checked as "host".
            String pageUrl = "https://" + newUrl + (isDomainHost(newUrl) ? "?deviceKey=" + c.b.j.v.d("deviceKey", "0") : "");
            c.b.s.t.V().l(ProgressTask.create(this, urlint, pageUrl, database, title));
            return false;
        }
        if(url.startsWith("openext://")){
            c.b.s.t.V().l(StringTask.create(url));
            return false;
        }


        return true;
    }

    static void openInternal(StoreLinkActionHandler handler, String[] parts, String url, c.b.g.b_2 database, String title) {
        new HomePage(parts[0], url, database, title, handler.owner.homeForm);
    }

    static void openExternal(String url) {
        String extUrl = "https://" + (c.b.s.t.V().Y().equals("ios") ? url.substring(17) : url.substring(18));
        c.b.s.t.V().z(extUrl);
    }

    static boolean isDomainHost(String hostAndPath) {
        String domainHost = c.b.j.v.d("domain", "");
        int schemeEnd = domainHost.indexOf("://");
        if (schemeEnd >= 0) {
            domainHost = domainHost.substring(schemeEnd + 3);
        }
        int domainEnd = domainHost.indexOf('/');
        if (domainEnd >= 0) {
            domainHost = domainHost.substring(0, domainEnd);
        }
        String host = hostAndPath;
        for (char c : new char[]{'/', '?', '#'}) {
            int end = host.indexOf(c);
            if (end >= 0) {
                host = host.substring(0, end);
            }
        }
        return domainHost.length() > 0 && host.equalsIgnoreCase(domainHost);
    }
}
