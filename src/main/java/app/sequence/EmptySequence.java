/*
 * A Sequence with one shared instance, built in the static block. Iteration always yields gRz_2.L,
 * and drop returns that same instance for any count, negative counts included.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;

public final class EmptySequence implements Sequence, SubSequenceSource {
    public static final EmptySequence INSTANCE;
    static {
        EmptySequence emptySequence = new EmptySequence();
        INSTANCE = emptySequence;
    }
    @Override // kotlin.sequences.Sequence
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
    @Override // app.sequence.SubSequenceSource
    public final Sequence drop(int i) {
        return INSTANCE;
    }
}
