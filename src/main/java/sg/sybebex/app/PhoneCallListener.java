/*
 * Holds one c.b.s.d_2 from create; each p call passes it and its argument to
 * VideoUploadPicker.openVideoChooser.
 */
package sg.sybebex.app;

final class PhoneCallListener implements c.b.s.e1.b_2 {

    private final c.b.s.d_2 browser;

    private PhoneCallListener(c.b.s.d_2 browser) {
        this.browser = browser;
    }

    public static c.b.s.e1.b_2 create(c.b.s.d_2 browser) {
        return new PhoneCallListener(browser);
    }

    @Override
    public void p(c.b.s.e1.a_2 ev) {
        VideoUploadPicker.openVideoChooser(browser, ev);
    }
}
