/*
 * Stores arbitrary values in a caller-supplied Map under wrapped keys and, when listeners are
 * registered, reports each put, remove, hit, miss and clear to them as a CacheEvent carrying the
 * config's region name. put, get, remove, flush, values and getSize turn a RuntimeException from
 * the map or a listener into CacheException. Only get applies the timed clear, so reading sizes or
 * values never empties the cache. getKeys and toMap return lazily built views kept in fields, and
 * the key set sends remove and clear back through this cache so listeners hear of them.
 */
package nc.vo.cache;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nc.bs.logging.Logger;
import nc.vo.cache.config.CacheConfig;
import nc.vo.cache.exception.CacheException;
import nc.vo.cache.monitor.CacheEvent;
import nc.vo.cache.monitor.CacheListener;

/**
 * 简单的可放置任意类的缓存实现
 */

class BaseCache implements ICache {
    private static final long serialVersionUID = -178787L;
	/**
	 * Keys are stored wrapped by CacheKey.parse, so every lookup must wrap its key the same way;
	 * KeySet and CacheKeyIterator unwrap them for callers.
	 */
	protected Map map;

    /**
     * May be null; every use checks first, so a null config means a null region in events and no
     * timed clear.
     */
    private final CacheConfig config;

    /**
     * Time of the last timed clear in milliseconds; only the constructor and the expired branch of
     * get set it, so an explicit flush does not restart the interval.
     */
    private volatile long lastFlush;

    /**
     * Events are delivered in registration order; the size checks in each operation skip building
     * an event when the list is empty.
     */
    private List<CacheListener> listeners = new ArrayList<CacheListener>();


    public BaseCache(Map map, CacheConfig config) {
        this.map = map;
        this.config = config;
        lastFlush = System.currentTimeMillis();
    }

    public Object put(Object key, Object value) throws CacheException {
        try {
            Object obj = map.put(CacheKey.parse(key), value);
            if (listeners.size() > 0) {
                String region = (config == null ? null : config.getRegionName());
                // 事件类型 0：放入
                fireCacheEvent(new CacheEvent(region, 0, (String) key));
            }
            return obj;
        } catch (RuntimeException e) {

            // A listener failure also lands here, after the map has already been changed, so the
            // caller sees an exception for an update that took effect.
            throw new CacheException(e);
        }
    }

    public Object get(Object key) throws CacheException {
        try {
            // Once the interval has passed, the whole map is cleared and this call returns null
            // without a lookup, even for a key that was present. With interval 60000 and the last
            // clear at t=0, a get at t=60001 clears and returns null. An interval of 0 or less
            // turns this off, and so does a null config.
            if (config != null && config.getFlushInterval() > 0L && System.currentTimeMillis() - lastFlush > config.getFlushInterval()) {
                flush();
                lastFlush = System.currentTimeMillis();
                // No miss event is fired on this path; listeners only see the clear event sent by
                // flush.
                return null;
            }
            Object obj = map.get(CacheKey.parse(key));
            if (listeners.size() > 0) {
                if (obj != null) {
                    Logger.debug("命中! key：" + key);
                    String region = (config == null ? null : config.getRegionName());
                    // 事件类型 2：命中
                    fireCacheEvent(new CacheEvent(region, 2, (String) key));
                } else {
                    Logger.debug("没有命中！key：" + key);
                    String region = (config == null ? null : config.getRegionName());
                    // 事件类型 3：未命中
                    fireCacheEvent(new CacheEvent(region, 3, (String) key));
                }
            }
            return obj;
        } catch (RuntimeException e) {

            throw new CacheException(e);
        }
    }

    public Object remove(Object key) throws CacheException {
        try {
            Object obj = map.remove(CacheKey.parse(key));
            if (listeners.size() > 0) {
                String region = (config == null ? null : config.getRegionName());
                // 事件类型 1：移除
                fireCacheEvent(new CacheEvent(region, 1, (String) key));
            }
            return obj;
        } catch (RuntimeException e) {

            throw new CacheException(e);
        }
    }

    public void flush() throws CacheException {
        try {
            map.clear();
            if (listeners.size() > 0) {
                String region = (config == null ? null : config.getRegionName());
                // 事件类型 4：清空
                fireCacheEvent(new CacheEvent(region, 4));
            }
        } catch (RuntimeException e) {

            throw new CacheException(e);
        }

    }

    transient volatile Set keySet = null;

    public Set getKeys() throws CacheException {
        Set ks = keySet;
        return (ks != null ? ks : (keySet = new KeySet()));
    }

    public Collection values() throws CacheException {
        try {
            // Returns the map's values view directly, so removals made through it bypass the
            // listeners.
            return map.values();
        } catch (RuntimeException e) {
            throw new CacheException(e);
        }
    }

    public int getSize() throws CacheException {
        try {
            return map.size();
        } catch (RuntimeException e) {
            throw new CacheException(e);
        }
    }

    public CacheConfig getCacheConfig() {
        return config;
    }

    transient volatile Map toMap = null;

    public Map toMap() {
        Map result = toMap;

        return result != null ? result : (toMap = new CacheToMap(this));
    }


    /**
     * Set of the caller's original keys: size and contains read the map's key set, contains after
     * wrapping its argument, while iteration unwraps each key.
     */
    private class KeySet extends AbstractSet {
        private Set keySet;

        private KeySet() {
            keySet = map.keySet();
        }

        public Iterator iterator() {
            return new CacheKeyIterator(keySet.iterator());
        }

        public int size() {
            return keySet.size();
        }

        public boolean contains(Object o) {
            return keySet.contains(CacheKey.parse(o));
        }

        public boolean remove(Object o) {
            // A key stored with a null value reports false here even though its entry is removed.
            if (BaseCache.this.remove(o) != null)
                return true;
            else
                return false;
        }

        public void clear() {
            // Clears the whole cache and fires the clear event, but lastFlush is left unchanged.
            flush();
        }
    }


    private class CacheKeyIterator implements Iterator {

        private Iterator it;

        CacheKeyIterator(Iterator it) {
            this.it = it;
        }

        public Object next() {
            Object key = it.next();

            return key instanceof CacheKey ? ((CacheKey) key).getObject() : key;
        }

        public boolean hasNext() {
            return it.hasNext();
        }

        public void remove() {
            // Removes from the backing map directly, so no remove event is fired.
            it.remove();
        }
    }

    public void registCacheListener(CacheListener listener) {
        // Duplicates by equals are ignored, so a listener registered twice still gets each event
        // once.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public void unregistCacheListener(CacheListener listener){
        if (listener == null) return;
        if (listeners.contains(listener))
            listeners.remove(listener);
    }

    private void fireCacheEvent(CacheEvent event) {
        for (CacheListener listener : listeners) {
            // Runs in the caller's thread; an exception from one listener stops delivery to the
            // rest and propagates to the caller.
            listener.fireCacheEvent(event);
        }
    }

}
