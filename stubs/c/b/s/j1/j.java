// Stand-in for the UI framework's theme manager (obfuscated c.b.s.j1.j): the stand-in draws nothing and needs no theme.
package c.b.s.j1;

public class j {
    // initialises the theme from a resource
    public static void p(String resource) {
    }
}
