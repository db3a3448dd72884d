/*
 * Timer task scheduled by AppController.registerDevice. The first run that finds the controller's
 * firstRun true clears it and queues a SystemNoticeRunnable through c.b.s.t.V().l; later runs do
 * nothing.
 */
package sg.sybebex.app;

class SystemNoticeTask extends java.util.TimerTask {
    final AppController _host;

    SystemNoticeTask(final AppController host) {
        _host = host;
    }

    static void checkSystemNotice(final SystemNoticeTask task) {
        task._host.checkSystemNotice();
    }

    public void run() {
        if (_host.firstRun) {
            _host.firstRun = Boolean.FALSE;
            c.b.s.t.V().l(SystemNoticeRunnable.create(this));
        }
    }
}
