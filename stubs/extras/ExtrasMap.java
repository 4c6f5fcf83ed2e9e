// Stand-in for the chart library's mutable extra store.
package extras;

import java.util.HashMap;
import java.util.Map;
import keys.ExtraKey;

public final class ExtrasMap {
    public final Map<ExtraKey, Object> values = new HashMap<>();

    public void put(ExtraKey key, Object value) {
        values.put(key, value);
    }
}
