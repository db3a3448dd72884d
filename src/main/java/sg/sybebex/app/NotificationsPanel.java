/*
 * Builds entries from the local notifications table into two lists: unreadList for rows whose
 * status is null and allList for every row. Each loader reads rows newest nid first and takes
 * sender, type, description, value and datetime from the map built from column 1. It keeps only
 * message, url and url-apply entries. Each entry carries a listener that calls showActions, which
 * marks the row read, rebuilds the list and offers commands by type. The database handle, both
 * lists and filterTabs are shared by the loaders, the dialogs' commands and the tab listener.
 */
package sg.sybebex.app;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

public class NotificationsPanel extends c.b.s.y {
    /**
     * Assigned once in the two-argument constructor, after buildUi has already run; every query
     * and update in this class goes through it.
     */
    c.b.g.b_2 database;
    c.b.s.q allList;
    /**
     * Receives mrD before any row, which is why loadUnread's empty check uses a threshold one
     * higher than loadAll's.
     */
    c.b.s.q unreadList;
    /**
     * Read by loadUnread and showActions, so it must be assigned before either of them runs.
     */
    c.b.s.w0 filterTabs;
    /**
     * Created with each panel; showActions passes it to HomePage and refresh acts on it.
     */
    c.b.s.y mainContainer = new c.b.s.y(new c.b.s.h1.b_2(2));
    
    /**
     * Chains to the one-argument constructor, so buildUi runs before any field here is assigned;
     * the list setup, the first loads and the commands follow.
     */
    public NotificationsPanel(final c.b.g.b_2 database,c.b.s.y mainContainer) {
        this(c.b.s.o1.d_2.n());
        c.b.j.v.k("chat", false);
        this.database = database;
        c.b.s.z0 tb = new c.b.s.z0();
        tb.W4("Toolbar");
        this.mainContainer.I9(tb);
        this.mainContainer.G9("Notifications");
        this.mainContainer.J9(c.b.s.d1.d_2.n());
        this.mainContainer.K9(c.b.s.d1.d_2.n());
        allList = new c.b.s.q(new c.b.s.h1.b_2(2));
        unreadList = new c.b.s.q(new c.b.s.h1.b_2(2));
        allList.r0().v0(0xffffff);
        allList.r0().B0(255);
        unreadList.r0().v0(0xffffff);
        unreadList.r0().B0(255);
        allList.r0().a1(15, 15, 15, 15);
        unreadList.r0().a1(15, 15, 15, 15);
        allList.r0().M0(0, 0, 0, 0);
        unreadList.r0().M0(0, 0, 0, 0);
        filterTabs = new c.b.s.w0();
        filterTabs.B8(0);
        filterTabs.r0().M0(0, 0, 0, 0);
        // Unread is added first and All second; the tab listener below maps 0 to unread and 1 to
        // all.
        filterTabs.Z7("Unread", unreadList);
        filterTabs.Z7("All", allList);
        filterTabs.m8().r0().a1(0, 0, 0, 0);
        filterTabs.m8().r0().M0(0, 0, 0, 0);
        // filterTabs is already set at this point, which loadUnread needs when no unread row is
        // found; this first load also clears pending on every row.
        loadUnread(unreadList);
        loadAll(allList);
        tb.O7("", '\ue872', DeleteAllListener.create(this, database));
        filterTabs.X7(new c.b.s.e1.h() {
            @Override
            public void b(int currentIndex,int direction) {
                {
                    // Switches on the second argument: 0 reloads unreadList, 1 reloads allList,
                    // and any other value does nothing. Each reload queries the table again, so
                    // deletions and reads made from dialogs appear after a switch.
                    switch(direction) {
                        case 0:
                            loadUnread(unreadList);
                            break;
                        case 1:
                            loadAll(allList);
                            break;
                    }
                }
            }
        });
        c.b.s.m backCommand=new c.b.s.m(" ") {
            @Override
            public void p(c.b.s.e1.a_2 ev) {
                // Builds the address from the domain and deviceKey preferences, with deviceKey
                // defaulting to "0"; for domain D and key K it is D/app/dashboard?deviceKey=K.
                new HomeForm(c.b.j.v.d("domain",null)+"/app/dashboard?deviceKey="+c.b.j.v.d("deviceKey","0"),database,0);
            }
        };
        this.mainContainer.z5(filterTabs);
        tb.i8(backCommand, c.b.s.z0.d_2.AS_ARROW, 4.0F);
        this.mainContainer.W6();
        this.mainContainer.r0().M0(0, 0, 0, 0);
    }
    
    /**
     * Called only from the one-argument constructor.
     */
    private void buildUi(c.b.s.o1.d_2 uim) {
        this.g7(
        new c.b.s.h1.e());
        v4(uim);
        v4(uim);
        G9("Messages");
        y4("Messages");
    }
    
    // Asks for confirmation, then deletes every stored notification
    static void confirmDeleteAll(final NotificationsPanel user, final c.b.g.b_2 db, c.b.s.e1.a_2 event) {
        c.b.s.q grDlg = new c.b.s.q(new c.b.s.h1.b_2(2));
        c.b.s.x0 grLbl = new c.b.s.x0("Delete all messages? This action is irreversible.");
        grLbl.x6(false);
        grLbl.W4("DialogBody");
        grDlg.z5(grLbl);
        if (grDlg.b1() != null) {
            grDlg.b1().O6(grDlg);
        }
        c.b.s.s.Ca("", grDlg, new c.b.s.m("Yes") {
            @Override
            public void p(c.b.s.e1.a_2 _event) {
                try{
                    // Removes rows whether read or not. Only user.allList is rebuilt afterwards;
                    // unreadList keeps its entries until loadUnread runs again.
                    db.b("delete from notifications;");
                    user.loadAll(user.allList);
                    // Same guard on j8() that loadUnread uses when it finds no unread rows.
                    if(user.filterTabs.j8()>1) {
                        user.filterTabs.w8(0);
                        user.filterTabs.y8(0);
                    }
                }catch (IOException ne){
                    System.out.println("Exception:"+ne.getMessage());
                }
            }
        }, new c.b.s.m("Cancel") {
            @Override
            public void p(c.b.s.e1.a_2 _event) {
                ((c.b.s.s) c.b.s.t.V().H()).O7();
            }
        });
    }
    
    /**
     * The parameter shadows the field, so the caller chooses which list is rebuilt. Rows are read
     * regardless of status, highest nid first.
     */
    private void loadAll(c.b.s.q allList) {
        try {
            allList.N6();
            c.b.s.g0 mhlbl=new c.b.s.g0("");
            mhlbl.r0().e0(4);
            c.b.g.a_2 cur=database.c("select * from notifications ORDER BY nid DESC;");
            c.b.g.c_2 row;
            while (cur.next()) {
                row=cur.b();
                // Column 0 holds the numeric nid; column 1 holds the text whose map supplies the
                // sender, type, description, value and datetime fields.
                ByteArrayInputStream is =new ByteArrayInputStream(row.a(1).getBytes());
                Map<String, Object> dets=new c.b.j.n().s(new InputStreamReader(is, "UTF-8")) ;
                int nid=Integer.parseInt(row.a(0));
                String name="Nimbus";
                // A missing sender casts to null, and equals then throws NullPointerException,
                // which is caught to fall back to "Nimbus"; an empty sender also becomes "Nimbus".
                try{
                    name=(String)dets.get("sender");
                    name=name.equals("")?"Nimbus":name;
                }catch(NullPointerException ne){
                    name="Nimbus";
                }
                String type=(String)dets.get("type");
                String description=(String)dets.get("description");
                String value=(String)dets.get("value");
                String time=(String)dets.get("datetime");
                c.b.f.e mb=new c.b.f.e(name);
                if(type.equals("url")){
                    mb.g(c.b.s.x.i0('\ue894', "msgIcon", 4.0F));
                }else{
                    mb.g(c.b.s.x.i0('\ue0e1', "msgIcon", 4.0F));
                }
                
                mb.y7(time);
                mb.w7(true);
                mb.z7(description);
                mb.A7("mbLine1");
                mb.B7("mbLine2");
                mb.C7("mbLine2");
                // nid becomes the listener's index, which showActions uses to mark and delete this
                // exact row.
                mb.s7(NotificationActionListener.create(this, nid, allList, type, value, description));
                // Entries of any other type are built but never passed to allList. The test
                // ignores case, so "Message" is kept.
                if(type.equalsIgnoreCase("message")||type.equalsIgnoreCase("url")||type.equalsIgnoreCase("url-apply")) {
                    allList.z5(mb);
                }
                
            }
            cur.close();
            allList.z5(mhlbl);
            int cmp=allList.n6();
            // The "No Notifications" text is set only when n6 returns 0 or 1.
            if(cmp<2) {
                mhlbl.X5("No Notifications");
            }
            allList.m7(false);
            allList.J4(false);
            allList.W6();
            allList.T3();
        }catch (IOException ne){
        }
    }
    
    /**
     * Rebuilds the given list from rows whose status is null, newest first. It runs at start, on
     * tab value 0, from Mark All As Read, and from showActions when the Unread tab is selected.
     */
    private void loadUnread(c.b.s.q unreadList) {
        c.b.f.e mb;
        try {
            unreadList.N6();
            c.b.s.g0 mhlbl=new c.b.s.g0("");
            mhlbl.r0().e0(4);
            // Sets pending to 'false' on every row, read or not, each time this method runs,
            // including on tab switches.
            database.b("update notifications set pending='false'");
            // status stays null until showActions or Mark All As Read writes 'true', so opened
            // rows drop out of this query.
            c.b.g.a_2 cur=database.c("select * from notifications where status is null ORDER BY nid DESC;");
            c.b.g.c_2 row;
            c.b.s.f mrD=new c.b.s.f("Mark All As Read");
            mrD.W4("registercancelButton");
            // Sets status on every row and then calls this method again with the same list, which
            // builds a new mrD with its own listener.
            mrD.f6(new c.b.s.e1.b_2() {
                @Override
                public void p(c.b.s.e1.a_2 ev) {
                    try{
                        database.b("update notifications set status='true'");
                        loadUnread(unreadList);
                    }catch (IOException ne){}

                }
            });
            unreadList.z5(mrD);
            while (cur.next()) {
                row=cur.b();
                ByteArrayInputStream is =new ByteArrayInputStream(row.a(1).getBytes());
                Map<String, Object> dets=new c.b.j.n().s(new InputStreamReader(is, "UTF-8")) ;
                int nid=Integer.parseInt(row.a(0));
                String name="Nimbus";
                try{
                    name=(String)dets.get("sender");
                    name=name.equals("")?"Nimbus":name;
                }catch(NullPointerException ne){
                    name="Nimbus";
                }
                String type=(String)dets.get("type");
                String description=(String)dets.get("description");
                String value=(String)dets.get("value");
                String time=(String)dets.get("datetime");
                mb=new c.b.f.e(name);
                if(type.equals("url")){
                    mb.g(c.b.s.x.i0('\ue894', "msgIcon", 4.0F));
                }else{
                    mb.g(c.b.s.x.i0('\ue0e1', "msgIcon", 4.0F));
                }
                
                mb.y7(time);
                mb.w7(true);
                mb.z7(description);
                mb.A7("mbLine1");
                mb.B7("mbLine2");
                mb.C7("mbLine2");
                // Uses the open listener rather than the action listener; both forward the same
                // captured values to showActions.
                mb.s7(NotificationOpenListener.create(this, nid, unreadList, type, value, description));
                if(type.equalsIgnoreCase("message")||type.equalsIgnoreCase("url")||type.equalsIgnoreCase("url-apply")) {
                    unreadList.z5(mb);
                }
                
            }
            cur.close();
            unreadList.z5(mhlbl);
            int cmp=unreadList.n6();
            // Compared with 3, one more than loadAll's 2, because this list also receives mrD
            // besides mhlbl.
            if(cmp<3) {
                mhlbl.X5("No New Notifications");
                // Runs only when no unread row was passed, and only when j8() exceeds 1.
                if(filterTabs.j8()>1){
                    filterTabs.w8(0);
                    filterTabs.y8(0);
                    this.mainContainer.W6();
                    this.mainContainer.T3();
                }
            }
            unreadList.m7(false);
            unreadList.J4(false);
            unreadList.W6();
            unreadList.T3();
        }catch (IOException ne){
        }
    }
    
    /**
     * Acts only on mainContainer; the contents of either list change only through the two loaders.
     */
    public void refresh() {
        this.mainContainer.W6();
        this.mainContainer.T3();
        this.mainContainer.N9();
    }
    
    /**
     * index is the row's nid. The row is marked read first, then commands are picked by type,
     * listCnt is rebuilt for the selected tab, and finally Ca receives grDlg and the commands.
     */
    public void showActions(final int index,final c.b.s.q listCnt,final String type,final String value,final String description) {
        c.b.s.q grDlg = new c.b.s.q(new c.b.s.h1.b_2(2));
        c.b.s.x0 grLbl = new c.b.s.x0(description);
        grLbl.x6(false);
        grLbl.W4("DialogBody");
        grDlg.z5(grLbl);
        if (grDlg.b1() != null) {
            grDlg.b1().O6(grDlg);
        }
        try{
            // The int index is placed in quotes and compared with nid. If the update fails, the
            // error is ignored and the row keeps a null status.
            database.b("update notifications set status='true' where nid='"+index+"'");
        }catch (IOException ne){
            
        }
        // Stays an empty array for any type other than url, url-apply or message, so Ca then gets
        // no commands.
        c.b.s.m[] commands=new c.b.s.m[0];
        // This test is not chained with else to the url-apply test, but "url" fails both later
        // tests, so commands keeps the three url entries.
        if(type.equalsIgnoreCase("url")){
            commands=new c.b.s.m[3];
            commands[0]=new c.b.s.m("View") {
                @Override
                public void p(c.b.s.e1.a_2 _event) {
                    ((c.b.s.s) c.b.s.t.V().H()).O7();
                    // Passes value to HomePage unchanged, together with this panel's
                    // mainContainer.
                    new HomePage("Nimbus", value,database,"notifications",mainContainer);
                }
            };
            commands[1]=new c.b.s.m("Delete") {
                @Override
                public void p(c.b.s.e1.a_2 _event) {
                    try{
                        // The row was marked read when the dialog opened, so only the "All" list
                        // still shows it.
                        database.b("delete from notifications where nid='"+index+"';");
                        loadAll(allList);
                    }catch (IOException ne){
                        System.out.println("Exception:"+ne.getMessage());
                    }
                }
            };
            commands[2]=new c.b.s.m("Cancel") {
                @Override
                public void p(c.b.s.e1.a_2 _event) {
                    ((c.b.s.s) c.b.s.t.V().H()).O7();
                }
            };
        }if(type.equalsIgnoreCase("url-apply")){
            commands=new c.b.s.m[3];
            commands[0]=new c.b.s.m("View Job") {
                @Override
                public void p(c.b.s.e1.a_2 _event) {
                    ((c.b.s.s) c.b.s.t.V().H()).O7();
                    // Unlike the url case, the deviceKey preference (default "0") is appended
                    // directly to value; for value V and key K the result is VK.
                    new HomePage("Nimbus", value+c.b.j.v.d("deviceKey", "0"),database,"notifications",mainContainer);
                }
            };
            commands[1]=new c.b.s.m("Delete") {
                @Override
                public void p(c.b.s.e1.a_2 _event) {
                    try{
                        // As in the url case, this reloads allList rather than listCnt.
                        database.b("delete from notifications where nid='"+index+"';");
                        loadAll(allList);
                    }catch (IOException ne){
                        System.out.println("Exception:"+ne.getMessage());
                    }
                }
            };
            commands[2]=new c.b.s.m("Cancel") {
                @Override
                public void p(c.b.s.e1.a_2 _event) {
                    ((c.b.s.s) c.b.s.t.V().H()).O7();
                }
            };
        }else if(type.equalsIgnoreCase("message")){
            // Message entries get no view command, only Delete and Cancel.
            commands=new c.b.s.m[2];
            commands[0]=new c.b.s.m("Delete") {
                @Override
                public void p(c.b.s.e1.a_2 _event) {
                    try{
                        database.b("delete from notifications where nid='"+index+"';");
                        loadAll(allList);
                    }catch (IOException ne){
                        System.out.println("Exception:"+ne.getMessage());
                    }
                }
            };
            commands[1]=new c.b.s.m("Cancel") {
                @Override
                public void p(c.b.s.e1.a_2 _event) {
                    ((c.b.s.s) c.b.s.t.V().H()).O7();
                }
            };
        }
        // Chooses the loader by the selected tab's title, not by which list listCnt is. Because
        // the update above has already run, rebuilding Unread leaves this row out.
        if(filterTabs.k8(filterTabs.h8()).equals("Unread")){
            loadUnread(listCnt);
        }else{
            loadAll(listCnt);
        }
        c.b.s.s.Ca("", grDlg,commands);
    }
    
    /**
     * Used on its own, this constructor leaves database, the lists and filterTabs null, so the
     * loaders and showActions cannot run.
     */
    public NotificationsPanel(c.b.s.o1.d_2 uim) {
        buildUi(uim);
    }
}
