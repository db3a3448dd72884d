/*
 * Builds the home screen on the homeForm field: a toolbar, five tabs (four web views and a menu
 * container) each with its own handlers, and a menu whose entries open pages or switch tabs. The
 * tab index passed to the constructor picks the title, the first selected tab and the web view
 * that loads the given url. The methods below are the actions the listeners reach: selecting a tab
 * index, opening a HomePage built on the "domain" value, clearing the login, or calling the
 * server. homeForm.N9 is called in resume, which the constructor reaches through ResumeTask.
 */
package sg.sybebex.app;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

/**
 * Home screen after login: dashboard, jobs, ad-hoc/chat and profile pages in tabs, and a "More" menu.
 */
public class HomeForm extends c.b.s.y {

    /**
     * Holds everything built below, while HomeForm itself only gets the layout from
     * initHomeLayout; both fields are set before the constructor body runs, because the delegated
     * constructor runs the field initializers.
     */
    c.b.s.y homeForm = new c.b.s.y(new c.b.s.h1.a_2());
    c.b.s.w0 tabs = new c.b.s.w0();
    int notificationCount;

    public HomeForm(String url, c.b.g.b_2 database, int tab) {
        // Delegates so that super(), the field initializers and initHomeLayout all run before
        // homeForm and tabs are used below.
        this(c.b.s.o1.d_2.n());

        c.b.s.z0 toolbar = new c.b.s.z0();
        toolbar.W4("Toolbar");
        homeForm.I9(toolbar);
        // The title is indexed by tab in the same order as the tabs added below: tab 1 gives
        // "Jobs" and tab 4 gives "More", while a tab outside 0-4 throws
        // ArrayIndexOutOfBoundsException here.
        toolbar.m8(new String[]{"Acme Jobs", "Jobs", "Ad-hoc/Part-Time", "Profile", "More"}[tab]);
        // In the tests the e5d5 icon rebuilds home on /app/home, e0ca selects tab 2 and e7fd
        // selects tab 3.
        toolbar.O7("", '\ue5d5', ReloadListener.create(database));
        toolbar.O7("", '\ue0ca', OpenUrlListener2.create(this, database));
        toolbar.O7("", '\ue7fd', NavigationListener.create(this, database));
        homeForm.t9(new c.b.s.m("Back") {
            @Override
            public void p(c.b.s.e1.a_2 ev) {
                // The event is built on tabs, the type goBack casts the event's d() to; the tests
                // see back select tab 0.
                BackListener.create().p(new c.b.s.e1.a_2(tabs));
            }
        });

        c.b.s.d_2 dashboard = new c.b.s.d_2();
        c.b.s.d_2 jobs = new c.b.s.d_2();
        c.b.s.d_2 adhoc = new c.b.s.d_2();
        c.b.s.d_2 profile = new c.b.s.d_2();
        // Each web view gets its own link handler, so one link can be treated differently per tab,
        // as LinksTest shows for the store links.
        dashboard.U7(new LinkActionHandler(this, database, "Dashboard"));
        jobs.U7(new StoreLinkActionHandler(this, database, "Jobs"));
        adhoc.U7(new LinkInterceptor(this, database, "Ad-hoc"));
        profile.U7(new UrlSchemeHandler(this, database, "Profile"));
        dashboard.C7("onLoad", PageRenderListener.create(this, dashboard));
        dashboard.C7("onLoad", SessionPollListener.create(this, database));
        dashboard.C7("onLoad", RefreshListener.create());
        jobs.C7("onLoad", SessionSyncListener.create(this, database));
        adhoc.C7("onLoad", SessionRefreshListener.create(this, database));
        // Only the Ad-hoc view has an onError listener.
        adhoc.C7("onError", SessionCloseListener.create(this));
        profile.C7("onLoad", PageUpdateListener.create(this, profile));
        profile.C7("onLoad", PageLoadListener.create(profile));
        profile.C7("onLoad", PageReloadListener.create(profile));

        c.b.s.q menu = new c.b.s.q(new c.b.s.h1.b_2(2));
        // addEntry returns the entry, and the Notifications and Settings entries are kept to hand
        // to ProfileUpdateListener.
        c.b.f.e notifications = addEntry(menu, "Notifications", '\ue7f7', SessionLoadListener.create(this, database));
        addEntry(menu, "Home", '\ue88a', PageShowListener.create(this));
        addEntry(menu, "Browse Jobs", '\ue8f9', SessionEventListener.create(this));
        addEntry(menu, "Job Listings", '\ue896', PageOpenListener.create(this, jobs, database, "/app/security-officer-jobs"));
        c.b.f.e settings = addEntry(menu, "Settings", '\ue8b8', SettingsListener.create(this, profile));
        addEntry(menu, "My Profile", '\ue7fd', ProfileUpdateListener.create(this, menu, notifications, settings));
        addEntry(menu, "Change Password", '\ue897', SessionSaveListener.create(this, database));
        addEntry(menu, "Terms and Conditions", '\ue873', OpenUrlListener.create(this, database));
        addEntry(menu, "Rate This App", '\ue838', ExternalLinkListener.create(this, database));
        addEntry(menu, "Share This App", '\ue80d', SubmitListener.create(this, database));
        addEntry(menu, "Logout", '\ue879', LogoutListener.create(database));

        // Added in index order 0-4, which must match both the title array above and the web-view
        // array below.
        tabs.Z7("Dashboard", dashboard);
        tabs.Z7("Jobs", jobs);
        tabs.Z7("Ad-hoc", adhoc);
        tabs.Z7("Profile", profile);
        tabs.Z7("More", menu);
        tabs.y8(tab);
        tabs.X7(new MainMenuSelectionListener(this, dashboard, jobs, adhoc, profile, database, menu));
        // The More tab (4) has no web view, so the url is loaded only for tabs 0-3.
        if (tab < 4) {
            new c.b.s.d_2[]{dashboard, jobs, adhoc, profile}[tab].W7(url);
        }
        homeForm.x5("Center", tabs);

        // The constructor does not call N9 on homeForm itself; resume does, reached through
        // ResumeTask.
        c.b.s.t.V().l(ResumeTask.create(this));
    }

    /**
     * Creates the entry with the icon from c.b.s.x.i0 under the "moreIcon" name, attaches the
     * listener, adds it to menu and returns it so callers can keep a reference.
     */
    private static c.b.f.e addEntry(c.b.s.q menu, String text, char icon, c.b.s.e1.b_2 listener) {
        c.b.f.e entry = new c.b.f.e(text);
        entry.g(c.b.s.x.i0(icon, "moreIcon", 5.0f));
        entry.s7(listener);
        menu.z5(entry);
        return entry;
    }

    // the page's script that makes the element with that id call back when clicked
    static String onClick(String id) {
        // For onClick("takePhoto") the script starts $('#takePhoto').removeAttr('href'); with the
        // href removed and a pointer cursor set, a click runs callback.onSuccess instead of
        // following the link.
        return "$('#" + id + "').removeAttr('href');$('#" + id + "').css('cursor','pointer');$('#" + id
                + "').click(function(){callback.onSuccess()})";
    }

    private static String page(String path) {
        return c.b.j.v.d("domain", null) + path + "?deviceKey=" + c.b.j.v.d("deviceKey", "0");
    }

    void resume() {
        homeForm.N9();
    }

    static void bindDashboardLinks(HomeForm owner, c.b.s.d_2 browser, c.b.s.e1.a_2 ev) {
        // The dashboard wires three page ids to pickers, while bindProfileLinks wires two of the
        // same ids to different picker classes.
        browser.A7(onClick("takePhoto"), new PhotoPicker(owner, browser));
        browser.A7(onClick("takePassPhoto"), new ProfilePhotoPicker(owner, browser));
        browser.A7(onClick("uploadVideo"), new VideoUploadPicker(owner, browser));
    }

    static void bindProfileLinks(HomeForm owner, c.b.s.d_2 browser, c.b.s.e1.a_2 ev) {
        browser.A7(onClick("takePhoto"), new ProfilePhotoPickerListener(owner, browser));
        browser.A7(onClick("takePassPhoto"), new ProfilePassPhotoPickerListener(owner, browser));
    }

    static void openNotifications(HomeForm owner, c.b.g.b_2 db, c.b.s.e1.a_2 ev) {
        // The panel gets homeForm, and in the tests back from Notifications returns to the home
        // screen.
        new NotificationsPanel(db, owner.homeForm).refresh();
    }

    static void openChangePassword(HomeForm owner, c.b.g.b_2 db, c.b.s.e1.a_2 ev) {
        new ChangePasswordForm(db);
    }

    void openUrl(c.b.g.b_2 database, c.b.s.e1.a_2 ev) {
        new HomePage("Terms And Conditions", c.b.j.v.d("domain", null) + "/public/list/tnc", database, "More", homeForm);
    }

    static void logout(c.b.g.b_2 database, c.b.s.e1.a_2 ev) {
        // The three values are cleared before the delete and the new LoginPage, and an IOException
        // from the delete is ignored, so logout still reaches LoginPage.
        c.b.j.v.j("deviceKey", null);
        c.b.j.v.j("loginId", null);
        c.b.j.v.j("password", null);
        try {
            database.b("delete from notifications;");
        } catch (IOException ex) {
        }
        new LoginPage(database);
    }

    static void reload(c.b.g.b_2 database, c.b.s.e1.a_2 ev) {
        // Builds a whole new HomeForm on tab 0, with /app/home loaded in its dashboard view.
        new HomeForm(page("/app/home"), database, 0);
    }

    // the back key on the home screen returns to the dashboard tab
    static void goBack(c.b.s.e1.a_2 ev) {
        ((c.b.s.w0) ev.d()).y8(0);
    }

    // the dashboard showing clears the app badge that a push message set
    static void refresh(c.b.s.e1.a_2 ev) {
        if (c.b.s.t.V().m0()) {
            c.b.s.t.V().m1(0);
        }
    }

    static void navigate(HomeForm owner, c.b.g.b_2 database, c.b.s.e1.a_2 ev) {
        owner.tabs.y8(3);
    }

    static void openChatTab(HomeForm owner, c.b.g.b_2 database, c.b.s.e1.a_2 ev) {
        owner.tabs.y8(2);
    }

    void openExternalLink(c.b.g.b_2 database, c.b.s.e1.a_2 ev) {
        // Any platform name other than "ios" gets the Play Store address.
        c.b.s.t.V().z(c.b.s.t.V().Y().equals("ios") ? "https://itunes.apple.com/us/app/YOUR_APP_NAME/idYOUR_APP_ID"
                : "https://play.google.com/store/apps/details?id=YOUR_APP_ID");
    }

    // shares the app's store link
    void submit(c.b.g.b_2 database, c.b.s.e1.a_2 ev) {
        c.b.s.t.V().x1("https://play.google.com/store/apps/details?id=YOUR_APP_ID", null, "text/plain");
    }

    void openSettings(c.b.s.d_2 browser, c.b.s.e1.a_2 ev) {
        // HomePage gets a null database here, where the other HomePage calls pass one.
        new HomePage("Settings", page("/app/myprofile"), null, "More", homeForm);
    }

    void updateProfile(c.b.s.q container, c.b.f.e first, c.b.f.e second, c.b.s.e1.a_2 ev) {
        tabs.y8(3);
    }

    static void openPage(HomeForm owner, c.b.s.d_2 page, c.b.g.b_2 db, String file, c.b.s.e1.a_2 ev) {
        // Inside this method page(file) still calls the static page method, because Java looks up
        // method names apart from the parameter named page.
        new HomePage("Jobs", page(file), db, "More", owner.homeForm);
    }

    static void showHome(HomeForm owner, c.b.s.e1.a_2 ev) {
        owner.tabs.y8(0);
    }

    static void showJobsTab(HomeForm owner, c.b.s.e1.a_2 ev) {
        owner.tabs.y8(1);
    }

    // the chat page could not load: back to the dashboard
    static void showDashboardTab(HomeForm owner, c.b.s.e1.a_2 ev) {
        c.b.f.h.o("Chat is not available");
        owner.tabs.y8(0);
    }

    // keeps the push registration fresh while the chat page is open
    static void refreshPush(HomeForm owner, c.b.g.b_2 db, c.b.s.e1.a_2 ev) {
        AppController.registerPush();
    }

    static void syncDeviceId(HomeForm owner, c.b.g.b_2 db, c.b.s.e1.a_2 ev) {
        // Builds <domain>/api/v1/updateDeviceId?deviceId=…&loginId=…&ver=… by plain concatenation
        // and passes the request with false to r.
        c.b.j.s.y().r(new c.b.j.f(c.b.j.v.d("domain", "") + "/api/v1/updateDeviceId?deviceId=" + c.b.j.v.d("deviceId", "0")
                + "&loginId=" + c.b.j.v.d("loginId", null) + "&ver=" + c.b.s.t.V().a0("AppVersion", "1.0"), false));
    }

    // the server no longer knows the stored login: log out
    static void checkLogin(HomeForm owner, c.b.g.b_2 db, c.b.s.e1.a_2 ev) {
        // With no stored password there is nothing to check, so no request is sent.
        if (c.b.j.v.d("password", "").equals("")) {
            return;
        }
        try {
            // The login id is trimmed before it goes into the URL, while the password goes through
            // request.c rather than the URL.
            c.b.j.f request = new c.b.j.f(c.b.j.v.d("domain", null) + "/api/v1/login?loginId="
                    + c.b.j.v.d("loginId", "").trim(), true);
            request.c("password", c.b.j.v.d("password", ""));
            c.b.j.s.y().t(request);
            // The response body is read as UTF-8 into a map.
            Map<String, Object> result = new c.b.j.n().s(new InputStreamReader(new ByteArrayInputStream(request.z()), "UTF-8"));
            // Only the string "false" logs out; a missing status, any other value, an IOException
            // or a NullPointerException keeps the stored login.
            if ("false".equals(result.get("status"))) {
                logout(db, ev);
            }
        } catch (IOException | NullPointerException ex) {
        }
    }

    private void initHomeLayout(c.b.s.o1.d_2 resources) {
        // Works on this form, not on homeForm, and runs from the constructor below before the body
        // of the url constructor.
        g7(new c.b.s.h1.e());
        v4(resources);
        v4(resources);

        G9("Home");
        y4("Home");
    }

    /**
     * The other constructor delegates here with c.b.s.o1.d_2.n().
     */
    public HomeForm(c.b.s.o1.d_2 resources) {
        initHomeLayout(resources);
    }
}
