/*
 * Immutable name and value pair, copied from a Builder whose public fields the caller sets before
 * construction.
 */
package app.core2;

public final class NamedPair {
	public final String name;
	public final String value;

	public NamedPair(Builder builder) {
		this.name = builder.name;
		this.value = builder.value;
	}

	public static final class Builder {
		public String name;
		public String value;
	}
}
