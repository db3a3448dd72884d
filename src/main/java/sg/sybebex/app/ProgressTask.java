package sg.sybebex.app;

/**
 * Runnable that captures the handler and its arguments now so the call can run later, on whatever
 * thread runs it.
 */
final class ProgressTask implements Runnable {
    private final StoreLinkActionHandler task;
    private final String[] action;
    private final String file;
    private final c.b.g.b_2 db;
    private final String path;
    
    private ProgressTask(StoreLinkActionHandler task, String[] action, String file, c.b.g.b_2 db, String path) {
        this.task = task;
        this.action = action;
        this.file = file;
        this.db = db;
        this.path = path;
    }
    
    public static Runnable create(StoreLinkActionHandler task, String[] action, String file, c.b.g.b_2 db, String path) {
        return new ProgressTask(task, action, file, db, path);
    }
    
    /**
     * The captured values are passed exactly as given; the array is held by reference, not copied.
     */
    @Override
    public void run() {
        StoreLinkActionHandler.openInternal(task, action, file, db, path);
    }
}
