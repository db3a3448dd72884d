// Stand-in for the framework's network event (obfuscated c.b.j.r): a failed request's error, consumable.
package c.b.j;

public class r extends c.b.s.e1.a_2 {
    final Exception error;
    boolean consumed;

    r(f request, Exception error) {
        super(request);
        this.error = error;
    }

    // consume
    public void a() {
        consumed = true;
    }
}
