/*
 * Declares the cache contract that BaseCache implements and CacheToMap adapts: keyed put, get and
 * remove, whole-cache flush, key and value views, configuration, and listener registration.
 */
package nc.vo.cache;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import nc.vo.cache.config.CacheConfig;
import nc.vo.cache.exception.CacheException;
import nc.vo.cache.monitor.CacheListener;

/**
 * 缓存接口
 */
public interface ICache extends Serializable {

    /**
     * CacheException is unchecked, so none of these throws clauses forces callers to catch it.
     */
    Object put(Object key, Object value) throws CacheException;

    Object get(Object key) throws CacheException;

    Object remove(Object key) throws CacheException;

    /**
     * 清空缓存
     */
    void flush() throws CacheException;

    Set getKeys() throws CacheException;

    Collection values() throws CacheException;

    int getSize() throws CacheException;

    CacheConfig getCacheConfig();

    /**
     * 以Map视图访问缓存
     */
    Map toMap();

    void registCacheListener(CacheListener listener);

    void unregistCacheListener(CacheListener listener);
}
