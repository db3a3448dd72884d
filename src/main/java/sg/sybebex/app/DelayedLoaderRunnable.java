/*
 * Defers LinkActionHandler.openExternal for a URL fixed at creation until run is called.
 */
package sg.sybebex.app;

final class DelayedLoaderRunnable implements Runnable {
    private final String url;

    private DelayedLoaderRunnable(String url) {
        this.url = url;
    }

    public static Runnable create(String url) {
        return new DelayedLoaderRunnable(url);
    }

    public void run() {

        LinkActionHandler.openExternal(url);
    }
}
