/*
 * Keeps bit flags in an atomic integer so threads can test and set them without locking.
 */
package snapshot;

import java.util.concurrent.atomic.AtomicInteger;

import atomic.FlagBits;

public abstract class AtomicFlags implements StateObject {

    public final FlagBits flags = new FlagBits(0);

    public final boolean hasFlag(int i) {
        return (i & this.flags.get()) != 0;
    }

    public final void addFlag(int i) {
        AtomicInteger atomicInteger = this.flags;
        while (true) {
            int i2 = atomicInteger.get();
            // Exits if any bit of the mask is already set, so a half-set mask stays half-set; a
            // failed compare-and-set retries with a fresh value.
            if ((i & i2) != 0) {
                return;
            }
            if (atomicInteger.compareAndSet(i2, i | i2)) {
                return;
            }
        }
    }
}
