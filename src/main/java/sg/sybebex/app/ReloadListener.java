package sg.sybebex.app;

final class ReloadListener implements c.b.s.e1.b_2 {

    private final c.b.g.b_2 context;

    private ReloadListener(c.b.g.b_2 context) {
        this.context = context;
    }

    public static c.b.s.e1.b_2 create(c.b.g.b_2 context) {
        return new ReloadListener(context);
    }

    @Override
    public void p(c.b.s.e1.a_2 ev) {
        HomeForm.reload(context, ev);
    }
}
