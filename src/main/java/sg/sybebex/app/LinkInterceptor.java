/*
 * Sorts addresses handed to a by their scheme prefix and returns false for the five prefixes it
 * handles and true for any other address. sharetext, callphone and email payloads have their
 * prefix cut off, go through c.b.j.x.g, and are then passed to a c.b.s.t.V() call. openint and
 * openext links are queued through c.b.s.t.V().l as a DeferredOpenTask or an OpenUrlTask. homeForm
 * is read by openInternal, which builds a HomePage, and database and page go to
 * DeferredOpenTask.create along with this interceptor.
 */
package sg.sybebex.app;

class LinkInterceptor implements c.b.s.e1.c_2{
    HomeForm homeForm;
    c.b.g.b_2 database;
    String page;
    LinkInterceptor(HomeForm homeForm,c.b.g.b_2 database,String page){
        this.homeForm = homeForm;
        this.database = database;
        this.page = page;
    }

    @Override
    public boolean a(String url) {
        if (url.startsWith("sharetext://")) {
            url = url.substring(12);
            url = c.b.j.x.g(url, null, false);
            c.b.s.t.V().x1(url,null,null);
            return false;
        }
        if (url.startsWith("callphone://")) {
            url = url.substring(12);
            url = c.b.j.x.g(url, null, false);
            c.b.s.t.V().v(url);
            return false;
        }
        if (url.startsWith("email://")) {
            url = url.substring(8);
            url = c.b.j.x.g(url, null, false);
            // The mailto: prefix is put back in front of the remaining address before the call.
            c.b.s.t.V().z(("mailto:"+url));
            return false;
        }
        if (url.startsWith("openint://")) {
            url = url.substring(10);
            // openInternal uses parts[0] as the first HomePage argument and parts[1] as the
            // address, so the pieces c.b.j.x.I returns for the payload and a comma must number at
            // least two.
            final String[] parts = c.b.j.x.I(url, ",");
            url = parts[1];
            if(c.b.s.t.V().Y().equals("ios")){
                url = "https://"+url.substring(7)+(StoreLinkActionHandler.isDomainHost(url.substring(7)) ? "?deviceKey="+c.b.j.v.d("deviceKey", "0") : "");
            }else{
            url = "https://"+url.substring(8)+(StoreLinkActionHandler.isDomainHost(url.substring(8)) ? "?deviceKey="+c.b.j.v.d("deviceKey", "0") : "");
            }

            // The page is opened on the UI thread.
            c.b.s.t.V().l(DeferredOpenTask.create(this, parts, url, database, page));
            return false;
            
        }
        if (url.startsWith("openext://")) {
            c.b.s.t.V().l(OpenUrlTask.create(url));
            return false;
        }
        // Any address without one of the five prefixes returns true.
        return true;
    }

    void openInternal(String[] parts, String url, c.b.g.b_2 database, String page) {
        new HomePage(parts[0], url, database, page, homeForm.homeForm);
    }

    static void openExternal(String extUrl) {
        // strip the link prefix before opening the address externally
        String target = "https://" + (c.b.s.t.V().Y().equals("ios") ? extUrl.substring(17) : extUrl.substring(18));
        c.b.s.t.V().z(target);
    }
}
