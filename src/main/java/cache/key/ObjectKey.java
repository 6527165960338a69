/*
 * A cache key built from any non-null object. Equality and hash are delegated to that object, and
 * the digest receives the bytes of its toString in the Key charset.
 */
package cache.key;

import com.bumptech.glide.util.Preconditions;

import cache.Key;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object objectValue;

    public ObjectKey(Object obj) {
        // Null is rejected here so that the later toString, equals and hashCode calls on the
        // object cannot hit null.
        Preconditions.checkNotNull(obj, "Argument must not be null");
        this.objectValue = obj;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        String obj = this.objectValue.toString();
        Charset charset = Key.CHARSET;
        // Two objects with the same toString but unequal equals produce identical digest bytes
        // while remaining different map keys.
        byte[] bytes = obj.getBytes(charset);
        messageDigest.update(bytes);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.objectValue.equals(((ObjectKey) obj).objectValue);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.objectValue.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.objectValue + "}";
    }
}
