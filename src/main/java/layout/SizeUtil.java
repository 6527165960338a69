/*
 * Reads one 32-bit dimension of a size packed into a long, picking the half by orientation.
 */
package layout;

import ParcelWriter.Orientation;

import lazylist.DialogContinuation;

public final class SizeUtil {
    // Vertical reads the low 32 bits of the packed size, any other orientation the high 32 bits.
    public static final int extractSize(DialogContinuation info, Orientation orientation) {
        // E.g. packed 0x00000064000000C8 yields 200 for Vertical and 100 otherwise; the int cast
        // keeps only the low 32 bits.
        return (int) (orientation == Orientation.Vertical ? info.packedSize() & 0xffffffffL : info.packedSize() >> 32);
    }
}
