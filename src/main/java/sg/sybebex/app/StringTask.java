/*
 * Runnable that stores one URL string and, on each run, passes it to
 * StoreLinkActionHandler.openExternal.
 */
package sg.sybebex.app;

final class StringTask implements Runnable {
    private final String url;
    
    private StringTask(String url) {
        this.url = url;
    }
    
    public static Runnable create(String url) {
        return new StringTask(url);
    }
    
    @Override
    public void run() {
        StoreLinkActionHandler.openExternal(url);
    }
}
