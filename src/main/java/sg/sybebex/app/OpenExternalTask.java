package sg.sybebex.app;

final class OpenExternalTask implements Runnable {

    private final String path;

    private OpenExternalTask(String path) {
        this.path = path;
    }

    public static Runnable create(String path) {
        return new OpenExternalTask(path);
    }

    @Override
    public void run() {
        String extUrl;
        if (c.b.s.t.V().Y().equals("ios")) {
            extUrl = "https://" + path.substring(17);
        } else {
            extUrl = "https://" + path.substring(18);
        }

        c.b.s.t.V().z(extUrl);
    }
}
