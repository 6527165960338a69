package cache;

import java.security.MessageDigest;

/**
 * Glide's cache key ({@link com.bumptech.glide.load.Key}) under the name the copied Glide keys in
 * cache/key use: they write their digest in {@code updateDigest}, which Glide's
 * {@code updateDiskCacheKey} calls.
 */
public interface Key extends com.bumptech.glide.load.Key {
    void updateDigest(MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        updateDigest(messageDigest);
    }
}
