/*
 * Made by loadUnread for unread entries. Like the action listener, it stores the row's id, list
 * and fields at creation and forwards only those to showActions; the event is ignored.
 */
package sg.sybebex.app;

final class NotificationOpenListener implements c.b.s.e1.b_2 {
    private final NotificationsPanel user;
    private final int index;
    /**
     * The list this entry was built into; showActions rebuilds it with loadUnread or loadAll,
     * depending on the title of the selected tab.
     */
    private final c.b.s.q container;
    private final String type;
    private final String value;
    private final String description;
    
    private NotificationOpenListener(NotificationsPanel user, int index, c.b.s.q container, String type, String value, String description) {
        this.user = user;
        this.index = index;
        this.container = container;
        this.type = type;
        this.value = value;
        this.description = description;
    }
    
    public static c.b.s.e1.b_2 create(NotificationsPanel user, int index, c.b.s.q container, String type, String value, String description) {
        return new NotificationOpenListener(user, index, container, type, value, description);
    }
    
    @Override
    public void p(c.b.s.e1.a_2 _event) {
        user.showActions(index, container, type, value, description);
    }
}
