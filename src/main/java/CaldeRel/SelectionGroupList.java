/*
 * Maps a flat row list onto groups, where every group gives one header row followed by its child
 * rows, and a group whose key is in keyFilter's hidden set gives only its header. getItemCount
 * sums these rows, and resolvePosition walks the same layout to turn a flat position back into
 * group and child indexes, so the two must treat hidden groups alike.
 */
package CaldeRel;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.List;

public final class SelectionGroupList {

    @NonNull
    public final List<? extends SelectableGroup> groups;
    /**
     * Null means no group is hidden; otherwise hiddenKeys must be a HashSet at runtime, as both
     * methods cast it.
     */
    public CollapsedKeys keyFilter;

    public SelectionGroupList(@NonNull List<? extends SelectableGroup> groups) {
        this.groups = groups;
    }

    @NonNull
    public ResolvedPosition resolvePosition(int flatPosition) {
        int currentFlatIndex = 0;
        for (int i = 0; i < groups.size(); i++) {
            final SelectableGroup group = groups.get(i);
            int visibleChildren;

            if (keyFilter == null) {
                visibleChildren = group.getChildCount();
            } else {
                final String key = group.getKey();
                boolean inSet = ((HashSet) keyFilter.hiddenKeys).contains(key);
                visibleChildren = inSet ? 0 : group.getChildCount();
            }

            // With child counts 2 and 3 and no filter, position 4 fails for group 0 (4 > 2), moves
            // currentFlatIndex to 3, then gives group 1, child 0; position 3 gives child -1, the
            // header.
            if (flatPosition <= currentFlatIndex + visibleChildren) {
                return new ResolvedPosition(i, flatPosition - currentFlatIndex - 1);
            }
            currentFlatIndex += visibleChildren + 1;
        }
        // Reached when flatPosition is at or past getItemCount().
        return new ResolvedPosition(-1, -1);
    }

    public int getItemCount() {
        int count = 0;
        for (SelectableGroup group : groups) {
            if (keyFilter == null) {
                count += group.getChildCount();
            } else {
                String key = group.getKey();
                boolean inSet = ((HashSet) keyFilter.hiddenKeys).contains(key);
                count += inSet ? 0 : group.getChildCount();
            }
        }
        // Adds one header row per group, hidden or not.
        return count + groups.size();
    }

    /** The row count, under the name the selection observers call. */
    public int itemCount() {
        return getItemCount();
    }
}
