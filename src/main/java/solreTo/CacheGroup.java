/*
 * Named bucket of CacheEntry objects, kept both as an ordered list and as an insertion-ordered
 * set. Groups compare by the timestamp of the first list entry, and an empty group counts as 0.
 */
package solreTo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class CacheGroup implements Comparable<CacheGroup> {

    public final @NotNull String key;
    public @NotNull List<CacheEntry> entries;
    public @NotNull Set<CacheEntry> uniqueEntries;

    public CacheGroup(String key) {
        ArrayList entries = new ArrayList();
        Set uniqueEntries = (Set) (new LinkedHashSet());
        this.key = key;
        this.entries = (List) entries;
        this.uniqueEntries = uniqueEntries;
    }

    public long firstTimestamp() {
        return this.entries.isEmpty() ? 0L : ((CacheEntry)this.entries.get(0)).timestamp;
    }

    @Override
    public int compareTo(CacheGroup other) {
        // Returns the sign of the difference: 1000 against 400 gives 1, and equal stamps give 0.
        return (this.firstTimestamp() - other.firstTimestamp() > 0 ? 1 : (this.firstTimestamp() == other.firstTimestamp() ? 0 : -1));
    }
}
