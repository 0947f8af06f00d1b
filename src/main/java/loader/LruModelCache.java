package loader;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the most recently used entries, at most maxSize of them.
 */
public final class LruModelCache extends LinkedHashMap<Object, Object> {
    public final long maxSize;

    public LruModelCache(long maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > maxSize;
    }
}
