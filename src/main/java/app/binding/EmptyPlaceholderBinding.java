/*
 * Declares a binding type that holds no views and has only the default constructor.
 */
package app.binding;

public final class EmptyPlaceholderBinding implements mhuRf5M7lS7yV7.L_2 {
}
