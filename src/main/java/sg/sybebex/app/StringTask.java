package sg.sybebex.app;

/**
 * Runnable that holds one string and passes it to StoreLinkActionHandler when run.
 */
final class StringTask implements Runnable {
    private final String m;
    
    private StringTask(String m) {
        this.m = m;
    }
    
    public static Runnable create(String m) {
        return new StringTask(m);
    }
    
    @Override
    public void run() {
        StoreLinkActionHandler.openExternal(m);
    }
}
