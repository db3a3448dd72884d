/*
 * One shared instance, returned by every create call, whose p passes its argument to
 * HomeForm.refresh.
 */
package sg.sybebex.app;

final class RefreshListener implements c.b.s.e1.b_2 {

    private static final RefreshListener instance = new RefreshListener();

    private RefreshListener() {
    }

    public static c.b.s.e1.b_2 create() {
        return instance;
    }

    @Override
    public void p(c.b.s.e1.a_2 ev) {
        HomeForm.refresh(ev);
    }
}
