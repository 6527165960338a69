/*
 * Holds a list of CacheGroups and a list of CacheEntries, both created empty and filled through
 * the final references; LoadContinuation keeps one in its snapshot field.
 */
package solreTo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CacheSnapshot {

    public final @NotNull List<CacheGroup> groups;
    public final @NotNull List<CacheEntry> entries;

    // The argument is ignored; both lists start empty.
    public CacheSnapshot(Object marker) {
        ArrayList<CacheGroup> groups = new ArrayList<>();
        ArrayList<CacheEntry> entries = new ArrayList<>();
        this.groups = groups;
        this.entries = entries;
    }
}
