/*
 * Checks CacheStatsImpl as a listener on a HashMap-backed BaseCache: per-period hit and miss
 * counts, how a flush carries them into the totals, the size it reads from the cache, and that
 * reset zeroes every counter.
 */
package nc.vo.cache;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

import nc.vo.cache.config.CacheConfig;
import nc.vo.cache.monitor.CacheStatsImpl;

public class CacheStatsImplTest {

    @Test
    public void countsHitsMissesAndClears() {
        BaseCache cache = new BaseCache(new HashMap(), new CacheConfig());
        CacheStatsImpl stats = new CacheStatsImpl(cache);
        cache.registCacheListener(stats);
        // With no lookups at all, the rate is 0.0 rather than the result of dividing by zero.
        assertEquals(0.0, stats.getHitProb());
        cache.put("a", "1");
        cache.put("b", "2");
        cache.get("a");
        cache.get("a");
        cache.get("b");
        cache.get("c");
        cache.remove("b");
        assertEquals(3, stats.getHitCount());
        assertEquals(1, stats.getMissCount());
        // Size is read from the cache: two puts minus one remove leaves 1.
        assertEquals(1, stats.getSize());
        cache.flush();
        assertEquals(0.0, stats.getHitProb());
        // Totals survive the flush, so 3 hits out of 4 lookups gives 0.75, while the per-period
        // rate restarts at 0.0.
        assertEquals(0.75, stats.getTotalHitProb());
        assertEquals(1, stats.getFlushCount());
        assertEquals(3, stats.getTotalHitCount());
        assertEquals(1, stats.getTotalMissCount());
        assertEquals(0, stats.getSize());
        cache.get("a");
        stats.reset();
        assertEquals(0, stats.getFlushCount() + stats.getHitCount() + stats.getMissCount()
                + stats.getTotalHitCount() + stats.getTotalMissCount());
        // A stats object with no cache reports size 0.
        assertEquals(0, new CacheStatsImpl(null).getSize());
    }
}
