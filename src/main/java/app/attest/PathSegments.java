/*
 * Holds one of three kinds of state in data depending on the constructor: a list of TrimSegment, a
 * ResultsFragment, or an unmodifiable copy of a map. Each method casts data to the kind it
 * expects, so applyToPath needs the no-argument constructor, getMap the map one and onShow the
 * fragment one; a mismatch throws ClassCastException.
 */
package app.attest;

import android.graphics.Path;

import app.logging.LogBuffer;

import app.recovery.files.ResultsFragment;

import sdk.config.AnalyticsTracker;
import sdk.config.DialogResult;
import sdk.config.DismissCallback;

import app.drawing.PathUtils;

import kotlin.reflect.KProperty;

import kotlin.Lazy;

import shape.TrimSegment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Holds trim segments, an immutable map or a results screen, depending on the constructor used. */
public final class PathSegments implements DismissCallback {

    /** Underlying state holder. */
    public final Object data;

    /** Initializes empty path segments. */
    public PathSegments() {
        data = new ArrayList<TrimSegment>();
    }

    public PathSegments(ResultsFragment binding) {
        data = binding;
    }

    /** Returns the map. */
    public Map getMap() {
        return (Map) data;
    }

    /** Applies the trim segments to a path instance, last segment first. */
    public void applyToPath(Path path) {
        ArrayList segments = (ArrayList) data;

        for (int i = segments.size() - 1; 0 <= i; --i) {
            TrimSegment segment = (TrimSegment) segments.get(i);

            ThreadLocal cache = PathUtils.measureCache;
            if (segment != null && !segment.hidden) {
                // Start and end are percentages turned into fractions and offset is degrees turned
                // into turns: 25, 75 and 90 become 0.25, 0.75 and 0.25; null or hidden segments
                // are skipped.
                float start = segment.start.getValue() / 100f;
                float end = segment.end.getValue() / 100f;
                float offset = segment.offset.getValue() / 360f;
                PathUtils.trimPath(path, start, end, offset);
            }
        }
    }

    /** Constructs an immutable snapshot of the given map. */
    public PathSegments(HashMap segment) {
        // Copying before wrapping keeps later changes to the caller's map from showing through.
        Map map = Collections.unmodifiableMap(new HashMap(segment));
        this.data = map;
    }

    @Override
    public void onShow() {
        KProperty<Object>[] properties = ResultsFragment.propertyDelegates;

        // Kotlin's Lazy creates the tracker on first access and returns the same one afterwards.
        AnalyticsTracker tracker = (AnalyticsTracker) ((Lazy) ((ResultsFragment) data).trackerLazy).getValue();
        String key = AttestationService.decode("");
        LogBuffer buffer = new LogBuffer();
        buffer.append(AttestationService.decode(""));
        tracker.track(key, buffer.lines);
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onTrack(Object arg1, String arg2, String arg3) {
        DismissCallback.super.onTrack((DialogResult) arg1, arg2, arg3);
    }
}
