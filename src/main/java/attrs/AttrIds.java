/*
 * Holds two arrays of Android attribute ids. The partial array is the full one without its middle
 * entry.
 */
package attrs;

public final class AttrIds {
    public static final int[] ATTRS_ALL = {16842755, 16842960, 16842961};
    public static final int[] ATTRS_PARTIAL = {16842755, 16842961};
}
