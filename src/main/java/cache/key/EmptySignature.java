/*
 * A key that adds no bytes to a digest and is shared through one INSTANCE. It keeps Object's
 * identity-based equals and hashCode.
 */
package cache.key;

import cache.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
