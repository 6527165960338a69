/*
 * Accepts an item whose value lies inside any Choice range, inclusive at both ends. By default the
 * rules hold every Choice constant.
 */
package app.filter;

import java.util.List;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

import app.filesharing.LanguageItem;
import app.choices.Choice;

public final class HourRangeFilter implements Filter {
    @NotNull
    public List<? extends Choice> rules;

    public HourRangeFilter() {
        this(null);
    }

    @Override
    public final boolean accepts(@NotNull LanguageItem item) {
        boolean result;
        // Breaking out of the labeled block with true marks the first matching rule. Falling out
        // of the loop, including when the list is empty, means no rule matched.
        block0:
        {
            int value = item.value;
            for (Choice choice : this.rules) {
                // With from 6 and to 12, values 6 and 12 pass and 13 fails.
                if (value < choice.from || value > choice.to) {
                    continue;
                }
                result = true;
                break block0;
            }
            result = false;
        }
        return result;
    }

    /**
     * The argument is never read. The rules become all Choice constants, in declaration order.
     */
    public HourRangeFilter(Object ignored) {
        this.rules = ArraysKt.toList(Choice.values());
    }
}
