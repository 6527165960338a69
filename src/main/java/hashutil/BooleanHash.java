package hashutil;

import app.hashing.BitHashUtil;

/** The data-class hash step for a boolean field, under the name the callers use (see app.hashing.BitHashUtil). */
public final class BooleanHash {
    private BooleanHash() {
    }

    public static int combine(boolean value, int hash, int multiplier) {
        return BitHashUtil.combineHash(value, hash, multiplier);
    }
}
