/*
 * Orders CacheEntry objects by rank, highest first, so entries still at the default rank -1 follow
 * any rank of 0 or more.
 */
package solreTo;

import java.util.Comparator;

public final class ByRankComparator<T> implements Comparator {
    public ByRankComparator() {
    }

    @Override
    public int compare(Object a, Object b) {
        int rankA = ((CacheEntry)a).rank;
        int rankB = ((CacheEntry)b).rank;
        return kotlin.comparisons.ComparisonsKt.compareValues(rankB, rankA);
    }
}
