// Stand-in for the UI framework's web view (obfuscated c.b.s.d_2): no page is fetched; the URL is recorded,
// "onLoad" fires later, and the page's script callbacks and navigation callback are kept so the page can be acted.
package c.b.s;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class d_2 extends n {
    public String url;
    final Map<String, List<c.b.s.e1.b_2>> events = new HashMap<>();
    final Map<String, c.b.t.m<p>> scripts = new HashMap<>();
    c.b.s.e1.c_2 navigation;

    /** The result of a page's script call. */
    public static class p {
    }

    // set URL: loads the page
    public void W7(String address) {
        url = address;
        scripts.clear();
        t.V().l(() -> {
            for (c.b.s.e1.b_2 l : new ArrayList<>(events.getOrDefault("onLoad", List.of()))) {
                l.p(new c.b.s.e1.a_2(this));
            }
        });
    }

    // web event listener
    public void C7(String event, c.b.s.e1.b_2 l) {
        events.computeIfAbsent(event, k -> new ArrayList<>()).add(l);
    }

    // runs a script on the page; its callback is called when the page calls back
    public void A7(String script, c.b.t.m<p> callback) {
        // Nothing runs here, whereas the framework's web view executes the script; the callback
        // fires only through tap.
        scripts.put(script, callback);
    }

    // navigation callback
    public void U7(c.b.s.e1.c_2 callback) {
        navigation = callback;
    }

    // native scrolling
    public void V7(boolean b) {
    }

    /** The user taps the page's element with that id: the script bound to it calls back. */
    public boolean tap(String id) {
        for (Map.Entry<String, c.b.t.m<p>> e : new ArrayList<>(scripts.entrySet())) {
            if (e.getKey().contains("'#" + id + "'")) {
                e.getValue().b(new p());
                return true;
            }
        }
        return false;
    }

    /** The user follows a link in the page: true when the web view may load it. */
    public boolean follow(String link) {
        return navigation == null || navigation.a(link);
    }

    @Override
    public String text() {
        return "Web: " + url;
    }
}
