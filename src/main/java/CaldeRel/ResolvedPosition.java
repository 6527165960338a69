/*
 * Immutable pair locating a row: a group index and a child index inside that group.
 */
package CaldeRel;

public final class ResolvedPosition {
    public final int groupIndex;
    public final int childIndex;

    public ResolvedPosition(int groupIndex, int childIndex) {
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }
}
