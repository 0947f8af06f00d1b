package androidx.fragment.app;

import java.util.HashMap;
import java.util.Map;

/**
 * Map helpers.
 */
public final class e_2 {
    private e_2() {
    }

    /**
     * A map with the one entry key -> value.
     */
    public static Map<String, Object> o(String key, String value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
