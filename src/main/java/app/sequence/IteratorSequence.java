/*
 * Wraps one iterator as a Sequence. Every iterator() call returns that same object, so a second
 * pass resumes where the first stopped.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IteratorSequence implements Sequence<Object> {
    public final Iterator source;
    public IteratorSequence(Iterator it) {
        this.source = it;
    }
    @Override // kotlin.sequences.Sequence
    public final Iterator<Object> iterator() {
        return this.source;
    }
}
