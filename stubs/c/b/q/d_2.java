// Stand-in for the framework's push actions provider (obfuscated c.b.q.d_2).
package c.b.q;

public interface d_2 {
}
