/*
 * Demonstrates a HashMap-backed BaseCache for region "demo" with a CacheStatsImpl registered as
 * its listener, so the puts, lookups, removal and flush below are all counted, and the counters
 * are printed at the end.
 */
package nc.vo.cache;

import java.util.HashMap;

import nc.vo.cache.config.CacheConfig;
import nc.vo.cache.monitor.CacheStatsImpl;

/**
 * 缓存用法示例
 */
public class CacheExample {

    public static void main(String[] args) {
        CacheConfig config = new CacheConfig();
        config.setRegionName("demo");
        ICache cache = new BaseCache(new HashMap(), config);
        CacheStatsImpl stats = new CacheStatsImpl(cache);
        // Registered before the first put, because a listener only receives events fired after it
        // joins.
        cache.registCacheListener(stats);

        cache.put("a", "apple");
        cache.put("b", "banana");
        System.out.println("get a: " + cache.get("a"));
        System.out.println("get c: " + cache.get("c"));
        System.out.println("remove b: " + cache.remove("b"));
        System.out.println("keys: " + cache.getKeys());
        // The Map view's get calls cache.get, so it counts as another hit, just like the direct
        // lookup of "a".
        System.out.println("toMap a: " + cache.toMap().get("a"));
        cache.flush();
        System.out.println("size after flush: " + cache.getSize());
        System.out.println("hits " + stats.getTotalHitCount() + ", misses " + stats.getTotalMissCount()
                + ", clears " + stats.getFlushCount() + ", hit rate " + stats.getHitProb()
                + ", total hit rate " + stats.getTotalHitProb() + ", size " + stats.getSize());
    }
}
