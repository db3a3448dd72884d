// Stand-in for the framework's local notification callback (obfuscated c.b.l.b_2).
package c.b.l;

public interface b_2 {
    void a(String notificationId);
}
