/*
 * Accepts an item whose millisecond timestamp lies between now minus a rule's from months and now,
 * for any rule. By default the rules hold every SelectionItem constant.
 */
package app.filter;

import java.util.Calendar;
import java.util.List;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

import app.filesharing.LanguageItem;
import app.selection.SelectionItem;

public final class RecentMonthsFilter implements Filter {
				@NotNull
				public List<? extends SelectionItem> rules;

    public RecentMonthsFilter() {
        this(null);
    }

    @Override
    public final boolean accepts(@NotNull LanguageItem item) {
        long entryDate = item.timestamp;
        for (SelectionItem rule : this.rules) {
            // A fresh Calendar per rule computes each limit from the current time. Subtracting
            // from months lets Calendar adjust the day when the target month is shorter.
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.add(Calendar.MONTH, -rule.from);
            long limitDate = calendar.getTime().getTime();
            // Timestamps later than the current time are rejected by every rule, however far back
            // the rule reaches.
            boolean dateInPast = entryDate <= System.currentTimeMillis();
            boolean withinRange = limitDate <= entryDate;
            if (dateInPast && withinRange) {
                return true;
            }
        }
        return false;
    }

    public RecentMonthsFilter(Object ignored) {
        this.rules = ArraysKt.toList(SelectionItem.values());
    }
}
