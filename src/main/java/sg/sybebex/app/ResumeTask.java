/*
 * Runnable that keeps a HomeForm and calls its resume method once each time it is run.
 */
package sg.sybebex.app;

final class ResumeTask implements Runnable {

    private final HomeForm owner;

    private ResumeTask(HomeForm owner) {
        this.owner = owner;
    }

    public static Runnable create(HomeForm owner) {
        return new ResumeTask(owner);
    }

    @Override
    public void run() {
        owner.resume();
    }
}
