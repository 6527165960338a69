/*
 * Nested read-only snapshot that shares its parent's id and invalid set. It pins the parent for
 * its lifetime and releases that pin on dispose. Any write throws, and it cannot be pinned itself.
 */
package snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReadOnlySnapshot extends Snapshot {
    public final Function1<Object, Unit> readObserver;

    public final Snapshot parent;

    public ReadOnlySnapshot(int i, SnapshotIdSet snapshotIdSet, Function1<Object, Unit> function1, Snapshot snapshot) {
        super(i, snapshotIdSet);
        this.readObserver = function1;
        this.parent = snapshot;
        // This pin is released only in dispose, so the parent's pin count stays raised until this
        // snapshot is disposed.
        snapshot.pin();
    }

    @Override
    public final Function1<Object, Unit> getWriteObserver() {
        return null;
    }

    @Override
    public final void pin() {
        Unreachable.fail();
        throw null;
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            // When this snapshot uses the parent's own id, it does not invalidate it and leaves
            // that to the parent.
            if (this.id != this.parent.getId()) {
                invalidate();
            }
            this.parent.releasePin();
            super.dispose();
        }
    }

    @Override
    public final Snapshot takeNestedSnapshot(Function1 function1) {
        // Passes the parent rather than this, so the new snapshot pins the parent directly,
        // because pin here throws.
        return new ReadOnlySnapshot(this.id, this.invalid, SnapshotKt.mergeObservers(function1, this.readObserver, true), this.parent);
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
        Unreachable.fail();
        throw null;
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
