/*
 * Presents an ICache as a java.util.Map whose reads, writes, removals, size and clear all call the
 * cache's own methods, so listeners see them, while iteration walks getKeys and fetches each value
 * with cache.get.
 */
package nc.vo.cache;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 缓存的Map视图，读写都经过缓存自身的方法
 */
class CacheToMap extends AbstractMap {
    private final ICache cache;

    CacheToMap(ICache cache) {
        this.cache = cache;
    }

    public Object get(Object key) {
        return cache.get(key);
    }

    public Object put(Object key, Object value) {
        return cache.put(key, value);
    }

    public Object remove(Object key) {
        return cache.remove(key);
    }

    public boolean containsKey(Object key) {
        // Uses getKeys rather than get, since get returns null both for a missing key and for a
        // key stored with a null value.
        return cache.getKeys().contains(key);
    }

    public int size() {
        return cache.getSize();
    }

    public void clear() {
        cache.flush();
    }

    public Set entrySet() {
        return new AbstractSet() {
            public Iterator iterator() {
                final Iterator keys = cache.getKeys().iterator();
                return new Iterator() {
                    public boolean hasNext() {
                        return keys.hasNext();
                    }

                    public Object next() {
                        Object key = keys.next();
                        // The value is read through cache.get, which fires its lookup events; the
                        // SimpleEntry is a copy, so setValue on it does not write back to the
                        // cache.
                        return new SimpleEntry(key, cache.get(key));
                    }
                };
            }

            public int size() {
                return cache.getSize();
            }
        };
    }
}
