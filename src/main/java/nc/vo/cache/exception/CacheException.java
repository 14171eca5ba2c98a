/*
 * Unchecked wrapper carrying the cause of a failed cache operation.
 */
package nc.vo.cache.exception;

/**
 * 缓存操作异常
 */
public class CacheException extends RuntimeException {

    public CacheException(Throwable cause) {
        super(cause);
    }
}
