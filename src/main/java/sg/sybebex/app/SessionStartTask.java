package sg.sybebex.app;

/**
 * Stateless Runnable shared as one instance; each run calls AppController.registerPush.
 */
final class SessionStartTask implements Runnable {
    private SessionStartTask() { }
    private static final SessionStartTask instance = new SessionStartTask();
    
    public static Runnable create() {
        return instance;
    }
    
    @Override
    public void run() {
        AppController.registerPush();
    }
}
