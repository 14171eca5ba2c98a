/*
 * Pins CacheConfig's toString: the defaults give size 1000 and cacheType 2, and the memory cache
 * level never appears in the text.
 */
package nc.vo.cache.config;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class CacheConfigTest {

    @Test
    public void textShowsEverySettingButTheMemoryLevel() {
        assertEquals("CacheConfig{regionName='null', needLog=false, flushInterval=0, size=1000, cacheType=2}",
                new CacheConfig().toString());
        // FIFO prints as cacheType=1, a numeric code rather than the enum name.
        assertEquals("CacheConfig{regionName='r', needLog=true, flushInterval=5, size=10, cacheType=1}",
                new CacheConfig("r", true, 5, 10, CacheConfig.CacheType.FIFO, CacheConfig.MemoryCacheLevel.WEAK)
                        .toString());
    }
}
