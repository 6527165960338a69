package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

/** The shared base of the function sequences, and the iterator over a sequence-builder block. */
public class ReferrerInfo {
    public ReferrerInfo(int i) {
    }

    /** The iterator that runs [block] (a suspending SequenceScope block) lazily, as Kotlin's iterator { } does. */
    public static Iterator buildIterator(Function2 block) {
        return SequencesKt.iterator(block);
    }
}
