// Stand-in for the framework's database row (obfuscated c.b.g.c_2).
package c.b.g;

public class c_2 {
    final String[] values;

    c_2(String[] values) {
        this.values = values;
    }

    // column as text
    public String a(int column) {
        return values[column];
    }
}
