/*
 * Collects values both as a list and under string keys, with an int of flags that merge combines
 * with OR.
 */
package event.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataBundle {
    public List<Object> items = new ArrayList<>();
    public Map<String, Object> map = new HashMap<>();
    public int flags = 0;

    public DataBundle() {

    }

    public void add(Object obj) {
        items.add(obj);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        try {
            return (T) map.get(key);
        } catch (ClassCastException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void merge(DataBundle other) {
        items.addAll(other.items);
        map.putAll(other.map);
        flags |= other.flags;
    }

    public void put(String key, Object obj) {
        // The previous value is appended only when the key had no non-null mapping, so put("a", x)
        // then put("a", y) leaves items as [x] and maps a to y.
        Object o = map.put(key, obj);
        if (o == null) {
            add(obj);
        }
    }
}
