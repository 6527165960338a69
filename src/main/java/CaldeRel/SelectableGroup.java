/*
 * A group that offers a string key and a count of child rows.
 */
package CaldeRel;

public interface SelectableGroup {
    String getKey();
    int getChildCount();
}
