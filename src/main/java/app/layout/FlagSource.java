/*
 * Single-method contract reporting whether the implementer is flagged.
 */
package app.layout;

public interface FlagSource {

    boolean isFlagged();
}
