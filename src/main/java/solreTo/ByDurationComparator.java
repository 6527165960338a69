/*
 * Orders FileRecords by dateModified, newest first, by passing the two values to compareValues in
 * reverse order.
 */
package solreTo;

import app.filesharing.FileRecord;

import java.util.Comparator;

public final class ByDurationComparator<T> implements Comparator<FileRecord> {
    public ByDurationComparator() {
    }

    @Override
    public int compare(FileRecord a, FileRecord b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(b.dateModified, a.dateModified);
    }
}
