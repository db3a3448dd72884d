/*
 * Runnable that stores one URL and, when run, passes it to the static
 * LinkInterceptor.openExternal.
 */
package sg.sybebex.app;

final class OpenUrlTask implements Runnable {

    private final String url;

    private OpenUrlTask(String url) {
        this.url = url;
    }

    public static Runnable create(String url) {
        return new OpenUrlTask(url);
    }

    @Override
    public void run() {
        LinkInterceptor.openExternal(url);
    }
}
