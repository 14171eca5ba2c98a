/*
 * Counts hit, miss and clear events from a cache and derives hit ratios from those counts. It
 * counts only once registered as a listener on a cache; the constructor just records the cache for
 * getSize. Put and remove events are ignored.
 */
package nc.vo.cache.monitor;

import nc.vo.cache.ICache;

/**
 * 命中情况统计实现
 */

public class CacheStatsImpl implements CacheStats, CacheListener {

  private int flushCount;

  private int totalMissCount;

  private int totalHitCount;

  private int missCount;

  private int hitCount;

  private ICache cache = null;

  public CacheStatsImpl(ICache cache) {
    this.cache = cache;
  }

  /**
   * 重置命中情况总记录数（包括累计命中和未命中）
   */
  public void reset(){
    this.flushCount = 0;
    this.missCount = 0;
    this.hitCount = 0;
    this.totalMissCount = 0;
    this.totalHitCount = 0;
  }

  /**
   * 命中、未命中、清空事件的实现
   *
   * @param e 事件
   */
  public void fireCacheEvent(CacheEvent e) {
    switch (e.getEventType()) {
      // 命中
      case 2:
        this.hitCount++;
        this.totalHitCount++;
        break;
      // 未命中
      case 3:
        this.missCount++;
        this.totalMissCount++;
        break;
      // 清空
      case 4:
        // A clear resets only the current counts; the totals survive until reset is called.
        this.hitCount = 0;
        this.missCount = 0;
        this.flushCount++;
        break;
    }
  }

  public ICache getCache() {
    return cache;
  }

  public void setCache(ICache cache) {
    this.cache = cache;
  }

  public int getFlushCount() {
    return flushCount;
  }

  public int getHitCount() {
    return hitCount;
  }

  public int getMissCount() {
    return missCount;
  }

  public int getSize() {
    // With no cache set the size is 0.
    if (cache == null) return 0;
    return cache.getSize();
  }

  public int getTotalHitCount() {
    return totalHitCount;
  }

  public int getTotalMissCount() {
    return totalMissCount;
  }

  public double getHitProb() {
    // With no events the ratio is 0 instead of dividing by zero; 3 hits and 1 miss give 0.75.
    if (hitCount + missCount == 0) return 0;
    return (double) hitCount / (hitCount + missCount);
  }

  public double getTotalHitProb() {
    if (totalHitCount + totalMissCount == 0) return 0;
    return (double) totalHitCount / (totalHitCount + totalMissCount);
  }

}
