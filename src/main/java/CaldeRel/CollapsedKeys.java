package CaldeRel;

import java.util.HashSet;

/** Keys of the collapsed groups of a grouped list: their children are not shown. */
public final class CollapsedKeys {
    public final Object items = new HashSet<Object>();

    /** The same set, under the name the row counter reads. */
    public final Object hiddenKeys = items;
}
