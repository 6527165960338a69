/*
 * A Sequence that also offers drop, mapping an int to another Sequence.
 */
package app.sequence;

import kotlin.sequences.Sequence;

public interface SubSequenceSource<T> extends Sequence<T> {
    Sequence<T> drop(int i);
}
