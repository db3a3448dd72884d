/*
 * One shared instance, returned by every create call, whose p passes its argument to
 * HomeForm.goBack.
 */
package sg.sybebex.app;

final class BackListener implements c.b.s.e1.b_2 {

    private static final BackListener instance = new BackListener();

    private BackListener() {
    }

    public static c.b.s.e1.b_2 create() {
        return instance;
    }

    @Override
    public void p(c.b.s.e1.a_2 ev) {
        HomeForm.goBack(ev);
    }
}
