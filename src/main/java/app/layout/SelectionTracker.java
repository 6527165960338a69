package app.layout;

/**
 * Holds two depth-sorted sets of nodes, {@link #primary} and {@link #secondary}.
 */
public final class SelectionTracker {

    public final DepthSortedSet primary;

    public final DepthSortedSet secondary;

    public SelectionTracker() {
        primary = new DepthSortedSet();
        secondary = new DepthSortedSet();
    }

    /**
     * Returns true if {@code node} is part of this selection.
     *
     * @param newer if true, consult only the primary set; otherwise consult both sets
     */
    public final boolean contains(DepthNode node, boolean newer) {
        final boolean inNew = primary.nodes.contains(node);

        if (newer) return inNew;

        boolean value;

        value = inNew || secondary.nodes.contains(node);

        return value;
    }

    /** Returns true if this tracker has any nodes in either set. */
    public final boolean isNotEmpty() {
        boolean empty = secondary.nodes.isEmpty();
        empty = empty && primary.nodes.isEmpty();

        return !empty;
    }

    /**
     * Adds a node to the tracker.
     *
     * @param newer if true, add to both primary and secondary; else add to secondary only if not already in primary.
     */
    public final void add(DepthNode node, boolean newer) {
        DepthSortedSet ps = secondary;
        DepthSortedSet pp = primary;

        // if `newer` then add current to both `primary` and `secondary`
        if (newer) {
            pp.add(node);
            ps.add(node);
            return;
        }

        if (pp.nodes.contains(node)) return;

        ps.add(node);
    }
}
