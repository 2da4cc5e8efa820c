/*
 * Keeps named values in a public HashMap; putAll copies a map's entries, replacing equal keys, and
 * toString prints the map.
 */
package payload;

import java.util.HashMap;
import java.util.Map;

/**
 * A payload of named values.
 */
public final class MapPayload extends BasePayload {
    public final HashMap<String, Object> values = new HashMap<>();

    public void putAll(Map<String, ?> map) {
        values.putAll(map);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
