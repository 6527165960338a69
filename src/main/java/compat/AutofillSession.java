/*
 * An empty marker type with no methods, implemented by AutofillSessionImpl.
 */
package compat;

public interface AutofillSession {
}
