/*
 * Exposes a set of string names through a single getter.
 */
package app.recovery.support;

import java.util.Set;

public interface StringSetProvider {
    Set<String> getNames();
}
