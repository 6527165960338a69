/*
 * Marker types: one shared IdleState and an InitialState that can have many instances.
 */
package snapshot;

public abstract class StateMarker {
    public static final class IdleState extends StateMarker {
        public static final IdleState INSTANCE = new IdleState();
    }

    public static final class InitialState extends StateMarker {
    }
}
