/*
 * Base for linked versions of a state value; each record gets the current snapshot's id when
 * constructed.
 */
package snapshot;

public abstract class StateRecord {
    public int id;
    public StateRecord next;

    public StateRecord() {
        this.id = SnapshotKt.current().getId();
    }

    public abstract void assignFrom(StateRecord stateRecord);

    public abstract StateRecord create();
}
