/*
 * Keeps a HomeForm and a c.b.s.d_2 from create; each p call hands the c.b.s.d_2 and its argument
 * to that HomeForm's openSettings.
 */
package sg.sybebex.app;

final class SettingsListener implements c.b.s.e1.b_2 {

    private final HomeForm owner;
    private final c.b.s.d_2 browser;

    private SettingsListener(HomeForm owner, c.b.s.d_2 browser) {
        this.owner = owner;
        this.browser = browser;
    }

    public static c.b.s.e1.b_2 create(HomeForm owner, c.b.s.d_2 browser) {
        return new SettingsListener(owner, browser);
    }

    @Override
    public void p(c.b.s.e1.a_2 ev) {
        owner.openSettings(browser, ev);
    }
}
