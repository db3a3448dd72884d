// Stand-in for the framework's database cursor (obfuscated c.b.g.a_2).
package c.b.g;

import java.io.IOException;
import java.util.List;

public class a_2 {
    final List<c_2> rows;
    int at = -1;

    a_2(List<c_2> rows) {
        this.rows = rows;
    }

    public boolean next() throws IOException {
        return ++at < rows.size();
    }

    // releases the cursor: its rows were read into memory, so there is nothing to free
    public void close() throws IOException {
    }

    // the current row
    public c_2 b() {
        return rows.get(at);
    }
}
