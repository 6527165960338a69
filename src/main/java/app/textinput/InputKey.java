/*
 * A static helper reports whether two ints are equal. Instances compare unequal to any object that
 * is not an InputKey.
 */
package app.textinput;

public final class InputKey {
	public static final boolean intsEqual(int i, int i2) {return i == i2;}

	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof InputKey) {
			throw null;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		throw null;
	}

	@Override
	public final String toString() {
		throw null;
	}
}
