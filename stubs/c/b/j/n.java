// Stand-in for the framework's JSON parser (obfuscated c.b.j.n), through Android's org.json: objects become
// maps, arrays lists.
package c.b.j;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class n {
    // parses a JSON object
    public Map<String, Object> s(Reader in) throws IOException {
        StringWriter text = new StringWriter();
        in.transferTo(text);
        try {
            return toMap(new JSONObject(text.toString()));
        } catch (JSONException ex) {
            throw new IOException(ex);
        }
    }

    private static Map<String, Object> toMap(JSONObject obj) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = obj.keys(); keys.hasNext();) {
            String key = keys.next();
            map.put(key, value(obj.get(key)));
        }
        return map;
    }

    private static Object value(Object v) throws JSONException {
        if (v instanceof JSONObject) {
            return toMap((JSONObject) v);
        }
        if (v instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) v).length(); i++) {
                list.add(value(((JSONArray) v).get(i)));
            }
            return list;
        }
        return v == JSONObject.NULL ? null : v;
    }
}
