/*
 * Captures the five arguments of LinkActionHandler.openInternal at creation so the call can run
 * later, on whichever thread runs it. All fields are final, so each instance replays one fixed
 * call, and create is the only way to build one.
 */
package sg.sybebex.app;

final class DelayedTaskRunnable implements Runnable {
    private final LinkActionHandler handler;
    private final String[] parts;
    private final String url;
    private final c.b.g.b_2 database;
    private final String title;

    public final void run() {
        LinkActionHandler.openInternal(this.handler, this.parts, this.url, this.database, this.title);
    }

    private DelayedTaskRunnable(LinkActionHandler handler, String[] parts, String url, c.b.g.b_2 database, String title) {
        this.handler = handler;
        this.parts = parts;
        this.url = url;
        this.database = database;
        this.title = title;
    }

    public static Runnable create(LinkActionHandler handler, String[] parts, String url, c.b.g.b_2 database, String title) {
        return new DelayedTaskRunnable(handler, parts, url, database, title);
    }
}
