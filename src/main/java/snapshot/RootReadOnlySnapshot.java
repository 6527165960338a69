/*
 * Top-level read-only snapshot with a reference count: it starts with one pin for itself, each
 * nested ReadOnlySnapshot adds one, and the id is invalidated when the count reaches zero. Writes
 * throw and commitChanges does nothing.
 */
package snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RootReadOnlySnapshot extends Snapshot {
    public final Function1<Object, Unit> readObserver;
    public int pinCount;

    public RootReadOnlySnapshot(int i, SnapshotIdSet snapshotIdSet, Function1<Object, Unit> function1) {
        super(i, snapshotIdSet);
        this.readObserver = function1;
        // This first pin stands for the snapshot's own hold and is dropped by dispose.
        this.pinCount = 1;
    }

    @Override
    public final Function1<Object, Unit> getWriteObserver() {
        return null;
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            // Only this snapshot's own pin is dropped; e.g. a root with two live nested snapshots
            // goes from 3 to 2 and stays valid until both are disposed.
            releasePin();
            super.dispose();
        }
    }

    @Override
    public final void pin() {
        this.pinCount++;
    }

    @Override
    public final Snapshot takeNestedSnapshot(Function1<Object, Unit> function1) {
        // Validation happens before the child is built, because the child's constructor pins this
        // snapshot.
        SnapshotKt.validate(this);
        return new ReadOnlySnapshot(this.id, this.invalid, SnapshotKt.mergeObservers(function1, this.readObserver, true), this);
    }

    @Override
    public final void recordModification(StateObject stateObject) {
        SnapshotKt.Marker marker = SnapshotKt.marker;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final void commitChanges() {
    }

    @Override
    public final void releasePin() {
        int i = this.pinCount - 1;
        this.pinCount = i;
        if (i == 0) {
            invalidate();
        }
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final Function1 getReadObserver() {
        return this.readObserver;
    }
}
