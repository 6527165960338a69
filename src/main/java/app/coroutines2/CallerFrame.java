/*
 * Each implementer returns the frame of its caller, so frames can link into a chain.
 */
package app.coroutines2;

public interface CallerFrame {
	CallerFrame getCallerFrame();
}
