/*
 * Holds one shared PointerIconType constant, created once when the class loads.
 */
package CalroLix;

import app.input.pointer.PointerIconType;

public final class ErrorConstants {
    public static final PointerIconType DEFAULT_ERROR = new PointerIconType(1008);
}
