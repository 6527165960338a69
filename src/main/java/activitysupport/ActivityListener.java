/*
 * Declares a single no-argument callback, notifyListener, that implementers supply.
 */
package activitysupport;

public interface ActivityListener {
    void notifyListener();
}
