/*
 * Runnable that lets SystemNoticeTask hand its check to c.b.s.t.V().l; run reaches the host
 * controller's checkSystemNotice through SystemNoticeTask.checkSystemNotice.
 */
package sg.sybebex.app;

final class SystemNoticeRunnable implements java.lang.Runnable {
    private final SystemNoticeTask _host;

    private SystemNoticeRunnable(final SystemNoticeTask host) {
        _host = host;
    }

    public static java.lang.Runnable create(final SystemNoticeTask host) {
        return new SystemNoticeRunnable(host);
    }

    public void run() {
        SystemNoticeTask.checkSystemNotice(_host);
    }
}
