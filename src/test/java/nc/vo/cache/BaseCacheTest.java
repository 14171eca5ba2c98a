/*
 * Exercises BaseCache through small HashMap-backed instances: storing and removing entries, the
 * key and Map views, the timed flush, and listener delivery. A recording listener appends every
 * fired event to a list, and types() reduces that list to type codes (0 put, 1 remove, 2 hit, 3
 * miss, 4 flush), so each test can compare the exact sequence.
 */
package nc.vo.cache;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import nc.vo.cache.config.CacheConfig;
import nc.vo.cache.exception.CacheException;
import nc.vo.cache.monitor.CacheEvent;
import nc.vo.cache.monitor.CacheListener;

public class BaseCacheTest {

    /**
     * JUnit 5 creates a new test instance per method by default, so this list starts empty in
     * every test.
     */
    private List<CacheEvent> events = new ArrayList<CacheEvent>();

    private CacheListener recorder = events::add;

    /**
     * An interval of 0 never triggers a timed flush, as the untimed cache in the timed test shows.
     */
    private static BaseCache cache(long flushInterval) {
        CacheConfig config = new CacheConfig();
        config.setRegionName("r");
        config.setFlushInterval(flushInterval);
        return new BaseCache(new HashMap(), config);
    }

    @Test
    public void storesReadsAndRemovesEntries() {
        BaseCache cache = cache(0);
        assertNull(cache.put("a", "1"));
        assertEquals("1", cache.put("a", "2"));
        // Null and non-String keys are stored like any other key when no listener is registered.
        cache.put(null, "n");
        cache.put(7, "seven");
        // A distinct String instance still finds the entry, so keys match by equals, not identity.
        assertEquals("2", cache.get(new String("a")));
        assertEquals("n", cache.get(null));
        assertEquals("seven", cache.get(7));
        // Three, not four: the second put of "a" replaced its value and returned the old one.
        assertEquals(3, cache.getSize());
        assertEquals(new HashSet(Arrays.asList("2", "n", "seven")), new HashSet(cache.values()));
        assertEquals("seven", cache.remove(7));
        assertNull(cache.get(7));
        assertEquals(2, cache.getSize());
    }

    @Test
    public void keyViewUnwrapsKeysAndGoesThroughTheCache() {
        BaseCache cache = cache(0);
        cache.put("a", "1");
        cache.put("b", "2");
        Set keys = cache.getKeys();
        assertEquals(new HashSet(Arrays.asList("a", "b")), new HashSet(keys));
        assertTrue(keys.contains("a"));
        assertFalse(keys.contains("c"));
        cache.registCacheListener(recorder);
        // The key view writes through to the cache, so its removals and its clear are recorded as
        // the cache's own remove and flush events (1, 1, 4).
        assertTrue(keys.remove("a"));
        assertFalse(keys.remove("a"));
        keys.clear();
        assertEquals(0, cache.getSize());
        assertEquals(Arrays.asList(1, 1, 4), types());
    }

    @Test
    public void mapViewReadsAndWritesThroughTheCache() {
        BaseCache cache = cache(0);
        Map map = cache.toMap();
        map.put("a", "1");
        cache.put("b", "2");
        assertEquals("1", cache.get("a"));
        assertEquals("2", map.get("b"));
        assertTrue(map.containsKey("b"));
        assertEquals(2, map.size());
        assertEquals("1", map.remove("a"));
        assertNull(cache.get("a"));
        assertFalse(map.containsKey("a"));
    }

    @Test
    public void timedClearEmptiesTheCacheOnGet() throws Exception {
        // Once the sleep outlasts the interval, the next get empties the cache and records only a
        // flush event (4), with no miss event.
        BaseCache timed = cache(50);
        BaseCache untimed = cache(0);
        timed.put("a", "1");
        untimed.put("a", "1");
        timed.registCacheListener(recorder);
        Thread.sleep(250);
        assertNull(timed.get("a"));
        assertEquals(0, timed.getSize());
        assertEquals(Arrays.asList(4), types());
        assertEquals("1", untimed.get("a"));
        // A null config is accepted and, like interval 0, never flushes on a timer.
        BaseCache unconfigured = new BaseCache(new HashMap(), null);
        unconfigured.put("a", "1");
        assertEquals("1", unconfigured.get("a"));
    }

    @Test
    public void listenersGetEachEventOnceUntilUnregistered() {
        BaseCache cache = cache(0);
        cache.registCacheListener(recorder);
        // Registering the same listener twice must not double delivery: the five operations yield
        // exactly five events.
        cache.registCacheListener(recorder);
        cache.put("a", "1");
        cache.get("a");
        cache.get("b");
        cache.remove("a");
        cache.flush();
        assertEquals(Arrays.asList(0, 2, 3, 1, 4), types());
        assertEquals("r", events.get(0).getRegionName());
        assertEquals("b", events.get(2).getKey());
        // A put with key 7 throws here, although the first test stores 7 when no listener is
        // registered.
        assertThrows(CacheException.class, () -> cache.put(7, "seven"));
        cache.unregistCacheListener(recorder);
        cache.get("a");
        // Still five events: the failed put recorded nothing, and the unregistered listener misses
        // this get.
        assertEquals(5, events.size());
        cache.registCacheListener(e -> {
            throw new IllegalStateException();
        });
        // A listener that throws makes the cache call fail with CacheException, not with the
        // listener's own exception.
        assertThrows(CacheException.class, () -> cache.get("a"));
    }

    /**
     * Boxes each event's type code so the list compares equal to Arrays.asList of int literals.
     */
    private List types() {
        List types = new ArrayList();
        for (CacheEvent e : events)
            types.add(e.getEventType());
        return types;
    }
}
