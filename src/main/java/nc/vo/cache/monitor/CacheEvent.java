/*
 * Carries one cache operation to listeners as a region name, a numeric type code and, for keyed
 * operations, the key as text; it has no setters.
 */
package nc.vo.cache.monitor;

/**
 * 缓存事件
 */
public class CacheEvent {

  private String regionName;

  /**
   * 0：放入，1：移除，2：命中，3：未命中，4：清空
   */
  private int eventType;

  private String key;

  public CacheEvent(String regionName, int eventType, String key) {
    this.regionName = regionName;
    this.eventType = eventType;
    this.key = key;
  }

  public CacheEvent(String regionName, int eventType) {
    this(regionName, eventType, null);
  }

  public String getRegionName() {
    return regionName;
  }

  public int getEventType() {
    return eventType;
  }

  public String getKey() {
    return key;
  }
}
