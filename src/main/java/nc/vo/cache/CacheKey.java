/*
 * Wraps a cache key, null included, so that two wrappers are equal and hash alike exactly when
 * their keys are equal.
 */
package nc.vo.cache;

/**
 * 缓存键的包装，相等的键（包括null）包装后相等
 */
class CacheKey {
    private final Object object;

    private CacheKey(Object object) {
        this.object = object;
    }

    static CacheKey parse(Object key) {
        return new CacheKey(key);
    }

    public Object getObject() {
        return object;
    }

    public boolean equals(Object o) {
        if (!(o instanceof CacheKey))
            return false;
        Object other = ((CacheKey) o).object;
        return object == null ? other == null : object.equals(other);
    }

    public int hashCode() {
        // Null hashes to 0, consistent with equals treating two nulls as equal.
        return object == null ? 0 : object.hashCode();
    }
}
