package app.shared.content;

import clock.Clock;
import clock.Marker;

// Slot backed by a single key/value entry.
public final class MapEntryState extends Slot {
    public KeyValue<?> entry;

    @Override
    public final Object get() {
        CallbackHolder<Marker> defaultKey = Clock.KEY;
        entry.getKey();
        return entry.getValue();
    }

    @Override
    public final boolean contains(Box<?> key) {
        entry.getKey();
        return key == Clock.KEY;
    }
}
