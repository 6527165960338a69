package app.layout;

import measure.SizeKey;

import java.util.Map;

/** Measurement-backed implementation of {@link AttestationCallback}. */
public final class LayoutAdapter extends AttestationCallback {

    public LayoutAdapter(LayoutSource source) {
        super(source);
    }

    /** Returns the size map of the measurement. */
    @Override
    public final Map<SizeKey, Integer> getSizeMap(Measurement map) {
        return map.getSizeCache().getMap();
    }

    /** Resolves a packed position against the measurement. */
    @Override
    public final long resolvePosition(Measurement state, long packedFloats) {
        final Measurement.Mode DEFAULT_MODE = Measurement.DEFAULT_MODE;
        return state.resolveLength(packedFloats, true);
    }

    /** Looks up the cached index for one measurement key. */
    @Override
    public final int getIndex(Measurement pass, SizeKey proxy) {
        return pass.lookupIndex(proxy);
    }
}
