package nc.vo.cache.monitor;

/**
 * 命中情况统计
 */
public interface CacheStats {

  /**
   * 重置命中情况总记录数
   */
  void reset();

  /**
   * 缓存被Clear()的次数
   * @return Clear()的次数
   */
  int getFlushCount();

  /**
   * 缓存中的对象大小
   * @return 缓存对象大小
   */
  int getSize();

  /**
   * 累计未命中次数
   * @return 未命中次数
   */
  int getTotalMissCount();

  /**
   * 累计命中次数
   * @return 命中次数
   */
  int getTotalHitCount();

  /**
   * 当前未命中次数
   * @return 当前未命中次数
   */
  int getMissCount();

  /**
   * 当前命中次数
   * @return 当前命中次数
   */
  int getHitCount();

  /**
   * 当前命中概率
   * @return 当前命中概率
   */
  double getHitProb();

  /**
   * 累计命中概率
   * @return 累计命中概率
   */
  double getTotalHitProb();
}
