/*
 * Holds the settings for one cache region: its name, a logging flag, a flush interval in
 * milliseconds, a capacity, a cache type code and a memory level code, each readable and writable
 * through plain accessors with no validation. BaseCache in this document reads the region name,
 * which it stamps on events, and the flush interval, which drives its timed clear.
 */
package nc.vo.cache.config;

import nc.vo.cache.util.CacheConstants;

/**
 * 缓存操作配置
 */

public class CacheConfig {
  /**
   * 缓存类型配置
   */
  public static class CacheType {
    /**
     * Codes for the cacheType field; the setter accepts any int, so values outside 1 to 5 are
     * stored as given.
     */
    public final static int FIFO = 1;

    public final static int LRU = 2;

    public final static int MEMORY = 3;

    public final static int FILE = 4;

    public final static int DYNAMIC_FILE = 5;
  }

  /**
   * Memory Cache 缓存等级配置
   */
  public static class MemoryCacheLevel {
    public final static int WEAK = 1;

    public final static int SOFT = 2;

    public final static int STRONG = 3;
  }


  private String regionName;

  private boolean needLog = false;

  /**
   * Milliseconds between timed clears; 0, the default, turns them off in BaseCache, as does any
   * negative value.
   */
  private long flushInterval = 0;

  private int size = CacheConstants.DEFAULT_MAX_CAPACITY;

  private int cacheType = CacheType.LRU;

    private int mLevel = MemoryCacheLevel.STRONG;

  /**
   * Leaves regionName null and keeps the field defaults: no log, no timed clear, the default
   * capacity, LRU and the strong level.
   */
  public CacheConfig() {

  }

  /**
   * 构造
   *
   * @param regionName    区域名称
   * @param needLog       是否输出辅助信息
   * @param flushInterval 缓存刷新时间间隔
   * @param size 缓存空间大小
   * @param cacheType 缓存类型
   * @param mLevel Memory Cache 缓存等级
   */
  public CacheConfig(String regionName, boolean needLog, long flushInterval, int size, int cacheType, int mLevel) {
    this.regionName = regionName;
    this.needLog = needLog;
    this.flushInterval = flushInterval;
    this.size = size;
    this.cacheType = cacheType;
      this.mLevel = mLevel;
  }



  public int getCacheType() {
    return cacheType;
  }

  public String getRegionName() {
    return regionName;
  }

  public long getFlushInterval() {
    return flushInterval;
  }

  public boolean isNeedLog() {
    return needLog;
  }

  /**
   * 转化为字符串信息
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // mLevel is not included in this text.
    sb.append("CacheConfig").append("{").append("regionName='").append(regionName).append("'").append(
        ", needLog=").append(needLog).append(", flushInterval=").append(flushInterval).append(", size=").append(size)
        .append(", cacheType=").append(cacheType).append("}");
    return sb.toString();
  }

  /**
   * 设置缓存类型
   * 缓存大类型: LRU, FIFO, MEMORY, FILE, DYNAMIC_FILE
   * @param cacheType
   */
  public void setCacheType(int cacheType) {
    this.cacheType = cacheType;
  }

  /**
   * 设置刷新时间，多少毫秒刷新一次缓存
   *
   * @param flushInterval
   */
  public void setFlushInterval(long flushInterval) {
    this.flushInterval = flushInterval;
  }

  /**
   * 设置是否需要辅助信息
   *
   * @param needLog
   */
  public void setNeedLog(boolean needLog) {
    this.needLog = needLog;
  }

  /**
   * 设置缓存区域名
   *
   * @param regionName
   */
  public void setRegionName(String regionName) {
    this.regionName = regionName;
  }

    public int getMLevel() {
        return mLevel;
    }

    public void setMLevel(int mLevel) {
        this.mLevel = mLevel;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
