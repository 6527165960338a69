/*
 * Orders Photo items (kind 0) or CacheEntry items (any other kind) by sortKey in descending order.
 * For keys 3 and 7, compare(3, 7) evaluates compareValues(7, 3), which is positive, so 7 sorts
 * first. compareValues ranks null below any value, so null keys sort last.
 */
package app.braleria.ui;

import java.util.Comparator;

import solreTo.CacheEntry;
import scanmodels.Photo;
import kotlin.comparisons.ComparisonsKt;

public final class ScanItemComparator implements Comparator {
    public final int kind;

    public ScanItemComparator(int n) {
        this.kind = n;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // arguments are swapped: the second item's key is compared against the first
        switch (kind) {
            case 0:
                return ComparisonsKt.compareValues(((Photo) obj2).sortKey, ((Photo) obj).sortKey);
            default:
                return ComparisonsKt.compareValues(((CacheEntry) obj2).sortKey, ((CacheEntry) obj).sortKey);
        }
    }
}
