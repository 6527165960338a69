/*
 * Adapts one of two sources to a Kotlin Sequence, chosen by kind: 0 for a coroutine block, 1 for a
 * string. Each iterator() call starts again from the stored source.
 */
package app.sequence;

import java.io.Serializable;
import java.util.Iterator;

import app.coroutines2.CoroutineBlock;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

public final class LazySequence implements Sequence {
    public final int kind;
    public final Serializable source;
    public LazySequence(Function2 function2) {
        this.kind = 0;
        // The cast throws ClassCastException for a Function2 that is not a CoroutineBlock.
        this.source = (CoroutineBlock) function2;
    }
    public LazySequence(String str) {
        this.kind = 1;
        this.source = str;
    }
    @Override // kotlin.sequences.Sequence
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                CoroutineBlock block = (CoroutineBlock) this.source;
                return ReferrerInfo.buildIterator((Function2) block);
            default:
                return new kotlin.text.Hi_2((String) this.source);
        }
    }
}
