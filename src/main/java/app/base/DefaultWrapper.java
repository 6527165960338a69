/*
 * A final PriceRounder whose only constructor passes zero to its parent's constructor.
 */
package app.base;

public final class DefaultWrapper extends PriceRounder {
	public DefaultWrapper() {super(0);}
}
