/*
 * Binds a HomeForm, a c.b.s.q container and two c.b.f.e fields at creation; each p call hands all
 * three plus its argument to the HomeForm's updateProfile. They are held by reference, so
 * updateProfile receives the same objects, with whatever they hold when p runs.
 */
package sg.sybebex.app;

final class ProfileUpdateListener implements c.b.s.e1.b_2 {

    private final HomeForm owner;
    private final c.b.s.q container;
    private final c.b.f.e firstField;
    private final c.b.f.e secondField;

    private ProfileUpdateListener(HomeForm owner, c.b.s.q container,
            c.b.f.e firstField, c.b.f.e secondField) {
        this.owner = owner;
        this.container = container;
        this.firstField = firstField;
        this.secondField = secondField;
    }

    public static c.b.s.e1.b_2 create(HomeForm owner,
            c.b.s.q container, c.b.f.e firstField,
            c.b.f.e secondField) {
        return new ProfileUpdateListener(owner, container, firstField, secondField);
    }

    @Override
    public void p(c.b.s.e1.a_2 ev) {
        owner.updateProfile(container, firstField, secondField, ev);
    }
}
