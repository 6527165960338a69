/*
 * Accepts an item whose value lies inside any IntRangeItem range, inclusive at both ends. By
 * default the rules hold every IntRangeItem constant.
 */
package app.filter;

import java.util.List;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

import app.filesharing.LanguageItem;
import app.ranges.IntRangeItem;

public final class IntRangeFilter implements Filter {
    @NotNull
    public List<? extends IntRangeItem> rules;

    public IntRangeFilter() {
        this(null);
    }

    @Override
    public final boolean accepts(@NotNull LanguageItem item) {
        int value = item.value;
        for (IntRangeItem rule : rules) {
            // The first matching rule ends the loop with true. An empty rules list accepts
            // nothing.
            if (value >= rule.from && value <= rule.to) {
                return true;
            }
        }
        return false;
    }

    /**
     * The argument is never read. The rules are the IntRangeItem constants, in declaration order.
     */
    public IntRangeFilter(Object ignored) {
        List list = ArraysKt.toList(IntRangeItem.values());
        this.rules = list;
    }
}
