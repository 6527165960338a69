/*
 * A cache key that pairs a wrapped key with an int, so one underlying key can yield a separate
 * entry for each int. The digest, equals and hashCode all depend on both parts, which keeps digest
 * identity and map identity in step.
 */
package cache.key;

import util.HashUtil;

import cache.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class CompositeKey implements Key {
    public final int value;
    public final Key wrappedKey;

    public CompositeKey(int i, Key key) {
        this.value = i;
        this.wrappedKey = key;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        Key key = this.wrappedKey;
        key.updateDigest(messageDigest);
        // The int is appended as 4 big-endian bytes after the wrapped key's bytes; for example,
        // 258 adds 00 00 01 02. Putting it before the wrapped key would change every digest.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.value).array());
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj instanceof CompositeKey) {
            CompositeKey compositeKey = (CompositeKey) obj;
            // Both the int and the wrapped key must match; null or any other Key type gives false.
            if (this.value == compositeKey.value && this.wrappedKey.equals(compositeKey.wrappedKey)) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return HashUtil.hashPair(this.value, this.wrappedKey);
    }
}
