/*
 * Reacts to a main menu selection by item index. Items 0, 1 and 3 load the dashboard, jobs and
 * profile pages from the "domain" value with the "deviceKey" value. Item 2 loads a chat page with
 * the "loginId" value. Item 4 counts unread notifications and rebuilds the first menu entry. Each
 * branch also sets the "chat" flag through c.b.j.v.k, true only for item 2. Indices outside 0–4 do
 * nothing, and sectionIndex is never read.
 */
package sg.sybebex.app;

import java.io.IOException;

class MainMenuSelectionListener implements c.b.s.e1.h {
    final HomeForm owner;
    final c.b.s.d_2 dashboard;
    final c.b.s.d_2 jobs;
    final c.b.s.d_2 adhoc;
    final c.b.s.d_2 profile;
    final c.b.g.b_2 database;
    final c.b.s.q menu;

    MainMenuSelectionListener(HomeForm owner, c.b.s.d_2 dashboard, c.b.s.d_2 jobs, c.b.s.d_2 adhoc, c.b.s.d_2 profile, c.b.g.b_2 database, c.b.s.q menu) {
        this.owner = owner;
        this.dashboard = dashboard;
        this.jobs = jobs;
        this.adhoc = adhoc;
        this.profile = profile;
        this.database = database;
        this.menu = menu;
    }

    @Override
    public void b(int sectionIndex, int itemIndex) {

        switch (itemIndex) {
            case 1:
                // Each branch passes its title string to owner.homeForm.F8().m8; item 2 does this
                // only after loading its page.
                owner.homeForm.F8().m8("Jobs");
                jobs.W7(c.b.j.v.d("domain", null) + "/app/jobs?deviceKey=" + c.b.j.v.d("deviceKey",
                        "0"));
                c.b.j.v.k("chat", false);
                break;
            case 0:
                owner.homeForm.F8().m8("Acme Jobs");
                dashboard.W7(c.b.j.v.d("domain", null) + "/app/dashboard?deviceKey=" + c.b.j.v.d("deviceKey",
                        "0"));
                c.b.j.v.k("chat", false);
                break;
            case 2:
                adhoc.W7(
                        "https://livechat.example:8443/?loginId=" + c.b.j.v.d("loginId", "0")
                );
                c.b.j.v.k("chat", true);
                c.b.j.v.k("showChatIcon", false);
                owner.homeForm.F8().m8("Ad-hoc/Part-Time");
                break;
            case 3:
                owner.homeForm.F8().m8("Profile");
                profile.W7(c.b.j.v.d("domain", null) + "/app/myprofile?deviceKey=" + c.b.j.v.d("deviceKey",
                        "0"));
                c.b.j.v.k("chat", false);
                break;
            case 4:
                c.b.j.v.k("chat", false);
                try {
                    // The count is reset first so repeated visits don't add to the old total. A
                    // failing query leaves it at 0, and an IOException partway through keeps the
                    // rows counted so far.
                    owner.notificationCount = 0;
                    c.b.g.a_2 cursor = database.c("SELECT * FROM notifications WHERE status IS NULL");
                    // Rows are counted by stepping through the cursor rather than with a COUNT
                    // query, adding one for each row whose status is NULL.
                    while (cursor.next()) {
                        owner.notificationCount++;
                    }
                    cursor.close();
                } catch (IOException ex) {
                }

                // The entry at index 0 gets O3 before the new button is placed at that same index
                // through y5.
                menu.l6(0).O3();
                // For example, three such rows give the label "Notifications (3 new)".
                c.b.f.e btn = new c.b.f.e("Notifications (" + owner.notificationCount + " new)");

                btn.g(c.b.s.x.i0('\ue7f7', "moreIcon", 5.0f));
                menu.y5(0, btn);
                btn.s7(ItemSelectListener.create(this, database));


                owner.homeForm.F8().m8("More");
                break;
        }

    }

    void selectMenuItem(c.b.g.b_2 database, c.b.s.e1.a_2 ev) {
        // A new NotificationsPanel is built and refreshed on each call; ev is not used.
        new NotificationsPanel(database, owner.homeForm).refresh();
    }
}
