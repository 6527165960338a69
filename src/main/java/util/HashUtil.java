package util;

import com.bumptech.glide.util.Util;

/** Glide's hash helpers ({@link Util}) under the name the copied Glide keys call. */
public final class HashUtil {
    private HashUtil() {}

    /** Glide's {@code Util.hashCode(object, accumulator)}: {@code 31 * accumulator + object.hashCode()}. */
    public static int hashPair(int accumulator, Object object) {
        return Util.hashCode(object, accumulator);
    }
}
