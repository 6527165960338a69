/*
 * Contract with one method that takes no arguments and returns nothing.
 */
package app.layout;

public interface Refreshable {

    void refresh();
}
