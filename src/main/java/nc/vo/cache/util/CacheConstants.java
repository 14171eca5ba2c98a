package nc.vo.cache.util;

/**
 * 缓存常量
 */
public class CacheConstants {
  /**
   * 缺省的最大缓存容量
   */
  public static final int DEFAULT_MAX_CAPACITY = 1000;
}
