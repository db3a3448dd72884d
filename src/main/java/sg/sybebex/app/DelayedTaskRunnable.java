package sg.sybebex.app;

final class DelayedTaskRunnable implements Runnable {
    private final LinkActionHandler handler;
    private final String[] values;
    private final String text;
    private final c.b.g.b_2 callback;
    private final String extra;

    public final void run() {
        LinkActionHandler.openInternal(this.handler, this.values, this.text, this.callback, this.extra);
    }

    private DelayedTaskRunnable(LinkActionHandler linkActionHandler, String[] strArr, String str, c.b.g.b_2 callback, String str2) {
        this.handler = linkActionHandler;
        this.values = strArr;
        this.text = str;
        this.callback = callback;
        this.extra = str2;
    }

    public static Runnable create(LinkActionHandler linkActionHandler, String[] strArr, String str, c.b.g.b_2 callback, String str2) {
        return new DelayedTaskRunnable(linkActionHandler, strArr, str, callback, str2);
    }
}
