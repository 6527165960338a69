/*
 * A stateless base class whose two constructors do nothing; the int argument is never read.
 */
package app.base;

public class BaseWrapper {
	public BaseWrapper() {}

	public BaseWrapper(int i) {}
}
