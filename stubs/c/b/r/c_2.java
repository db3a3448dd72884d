// Stand-in for the framework's native lookup (obfuscated c.b.r.c_2): the registered interface and class pairs.
package c.b.r;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private static final Map<Class<?>, Class<?>> registered = new HashMap<>();

    // registers an interface with its class
    public static synchronized void b(Class<?> type, Class<?> impl) {
        registered.put(type, impl);
    }

    // creates it, null when none is registered
    public static synchronized Object a(Class<?> type) {
        Class<?> impl = registered.get(type);
        try {
            return impl == null ? null : impl.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            return null;
        }
    }
}
