// Stand-in for the framework's JSON object (obfuscated b.a.a.a.c_2), through Android's org.json.
package b.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 {
    final JSONObject obj = new JSONObject();

    // put
    public c_2 c(String key, Object value) throws b_2 {
        try {
            obj.put(key, value);
        } catch (JSONException ex) {
            throw new b_2(ex);
        }
        return this;
    }

    @Override
    public String toString() {
        return obj.toString();
    }
}
