/*
 * Two comparators chosen by mode. Mode 0 orders CacheEntry objects by rank, highest first. Any
 * other mode orders File objects by lastModified, newest first, reducing the long difference to
 * -1, 0 or 1.
 */
package solreTo;

import java.io.File;
import java.util.Comparator;

public final class EntryComparator implements Comparator {

    public final int mode;

    public EntryComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (mode) {
            case 0:
                int rankA = ((CacheEntry)a).rank;
                int rankB = ((CacheEntry)b).rank;
                return kotlin.comparisons.ComparisonsKt.compareValues(rankB, rankA);
            default:
                long ageA = ((File)a).lastModified();
                long ageB = ((File)b).lastModified();
                long diff = ageB - ageA;
                return (diff == 0 ? 0 : (diff < 0 ? -1 : 1));
        }
    }
}
