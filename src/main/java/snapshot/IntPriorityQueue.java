package snapshot;

/**
 * Min-heap of int keys; every inserted key gets a handle that stays valid while the key moves in the heap.
 */
public final class IntPriorityQueue {
    public int freeHead;
    public int[] indices;
    public int[] keys;
    public int size;
    public int[] values;

    public final void swap(int i, int i2) {
        int[] iArr = this.keys;
        int[] iArr2 = this.values;
        int[] iArr3 = this.indices;
        int i3 = iArr[i];
        iArr[i] = iArr[i2];
        iArr[i2] = i3;
        int i4 = iArr2[i];
        iArr2[i] = iArr2[i2];
        iArr2[i2] = i4;
        iArr3[iArr2[i]] = i;
        iArr3[iArr2[i2]] = i2;
    }

    public final int insert(int i) {
        int[] iArr = this.keys;
        int i2 = this.size;
        this.size = i2 + 1;
        if (i2 + 1 > iArr.length) {
            int[] iArr2 = new int[iArr.length * 2];
            int[] iArr3 = new int[iArr.length * 2];
            kotlin.collections.ArraysKt.copyInto(iArr, iArr2, 0, 0, iArr.length);
            kotlin.collections.ArraysKt.copyInto(this.values, iArr3, 0, 0, this.values.length);
            this.keys = iArr2;
            this.values = iArr3;
        }
        if (this.freeHead >= this.indices.length) {
            // grow the handle table; each new free slot links to the next one
            int[] iArr4 = new int[this.indices.length * 2];
            int length = iArr4.length;
            for (int i3 = 0; i3 < length; i3++) {
                iArr4[i3] = i3 + 1;
            }
            kotlin.collections.ArraysKt.copyInto(this.indices, iArr4, 0, 0, this.indices.length);
            this.indices = iArr4;
        }
        int i4 = this.freeHead;
        int[] iArr5 = this.indices;
        this.freeHead = iArr5[i4];
        this.keys[i2] = i;
        this.values[i2] = i4;
        iArr5[i4] = i2;
        int[] iArr6 = this.keys;
        int i5 = iArr6[i2];
        // sift the new key up towards the root
        while (i2 > 0) {
            int i6 = ((i2 + 1) >> 1) - 1;
            int i7 = iArr6[i6];
            if (i7 > i5) {
                swap(i6, i2);
                i2 = i6;
            } else {
                return i4;
            }
        }
        return i4;
    }
}
