package sg.sybebex.app;

final class ItemSelectListener implements c.b.s.e1.b_2 {

    private final MainMenuSelectionListener menuListener;
    private final c.b.g.b_2 context;

    private ItemSelectListener(MainMenuSelectionListener menuListener,
            c.b.g.b_2 context) {
        this.menuListener = menuListener;
        this.context = context;
    }

    public static c.b.s.e1.b_2 create(MainMenuSelectionListener menuListener,
            c.b.g.b_2 context) {
        return new ItemSelectListener(menuListener, context);
    }

    @Override
    public void p(c.b.s.e1.a_2 ev) {
        menuListener.selectMenuItem(context, ev);
    }
}
