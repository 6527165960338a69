/*
 * Binary search over an ascending array: returns the match's index or -(insertionPoint + 1);
 * searching 5 in {1, 3, 7} returns -3, and an empty array returns -1.
 */
package snapshot;

public final class IntArrays {
    public static final int binarySearch(int[] iArr, int i) {
        int length = iArr.length - 1;
        int i2 = 0;
        while (i2 <= length) {
            int i3 = (length + i2) >>> 1;
            int i4 = iArr[i3];
            if (i > i4) {
                i2 = i3 + 1;
            } else if (i >= i4) {
                return i3;
            } else {
                length = i3 - 1;
            }
        }
        return -(i2 + 1);
    }
}
