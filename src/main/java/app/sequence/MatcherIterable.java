/*
 * An Iterable over a kotlin.text.AWoM_2, where each iterator() call wraps the stored value in a
 * new AWoM_2$L.
 */
package app.sequence;

import java.util.Iterator;

import app.marker.Marker;

public final class MatcherIterable implements Iterable<Object>, Marker {
    public final kotlin.text.AWoM_2 matcher;
    public MatcherIterable(kotlin.text.AWoM_2 matchResult) {
        this.matcher = matchResult;
    }
    @Override // java.lang.Iterable
    public final Iterator<Object> iterator() {
        kotlin.text.AWoM_2 matchResult = this.matcher;
        // The raw Iterator cast is unchecked, so element types are not verified here.
        return (Iterator<Object>) (Iterator) new kotlin.text.AWoM_2$L(matchResult);
    }
}
