/*
 * Holds a raw map that keeps keys in the order they were first added.
 */
package compat;

import java.util.LinkedHashMap;

public final class AutofillHintRegistry {
	public final LinkedHashMap entries = new LinkedHashMap<>();
}
