/*
 * Orders CacheGroups newest first by the timestamp of their first entry, with an empty group
 * counted as 0.
 */
package solreTo;

import java.util.Comparator;

public final class GroupComparator<T> implements Comparator {
    public GroupComparator() {
    }

    @Override
    public int compare(Object a, Object b) {
        long timestampA = ((CacheGroup)a).firstTimestamp();
        long timestampB = ((CacheGroup)b).firstTimestamp();
        return kotlin.comparisons.ComparisonsKt.compareValues(timestampB, timestampA);
    }
}
