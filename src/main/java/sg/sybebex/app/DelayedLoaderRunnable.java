package sg.sybebex.app;

final class DelayedLoaderRunnable implements Runnable {
    private final String value;

    private DelayedLoaderRunnable(String value) {
        this.value = value;
    }

    public static Runnable create(String value) {
        return new DelayedLoaderRunnable(value);
    }

    public void run() {

        LinkActionHandler.openExternal(value);
    }
}
