package sg.sybebex.app;

final class SubmitListener implements c.b.s.e1.b_2 {

    private final HomeForm owner;
    private final c.b.g.b_2 context;

    private SubmitListener(HomeForm owner, c.b.g.b_2 context) {
        this.owner = owner;
        this.context = context;
    }

    public static c.b.s.e1.b_2 create(HomeForm owner, c.b.g.b_2 context) {
        return new SubmitListener(owner, context);
    }

    @Override
    public void p(c.b.s.e1.a_2 ev) {
        owner.submit(context, ev);
    }
}
