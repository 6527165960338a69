package app.layout;

import errors.Checks;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * A sorted set of DepthNode instances, ordered by DepthComparator.
 *
 * <p>All nodes in the set must be attached ({@code isAttached() == true}).</p>
 */
public final class DepthSortedSet {

    /** Internal sorted collection of DepthNode instances. */
    public final SortedNodeSet<DepthNode> nodes;

    /** Optional caller payload associated with this set. */
    public Object payload;

    /** Constructs an empty DepthSortedSet. */
    public DepthSortedSet() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;

        LazyKt.lazy(mode, DepthMapInitializer.INSTANCE);

        final DepthComparator comparator = new DepthComparator();
        nodes = new SortedNodeSet<DepthNode>(comparator);
    }

    /**
     * Removes a node from this set.
     *
     * @param node an attached node, otherwise an exception is thrown
     * @return true if the node was present and removed; false otherwise
     */
    public final boolean remove(DepthNode node) {
        if (!node.isAttached()) {
            Checks.throwIllegalState("DepthSortedSet.remove called on an unattached node");
            throw null;
        }
        return nodes.remove(node);
    }

    /**
     * Inserts a node into this set.
     *
     * @param node an attached node, otherwise an exception is thrown
     */
    public final void add(DepthNode node) {
        if (!node.isAttached()) {
            Checks.throwIllegalState("DepthSortedSet.add called on an unattached node");
            throw null;
        }
        nodes.add(node);
    }

    /** Returns a string representation showing the underlying collection contents. */
    @Override
    public final String toString() {
        return nodes.toString();
    }
}
