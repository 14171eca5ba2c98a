package nc.vo.cache.monitor;

/**
 * 缓存事件监听器
 */
public interface CacheListener {

  /**
   * 处理缓存事件
   *
   * @param e 事件
   */
  void fireCacheEvent(CacheEvent e);
}
