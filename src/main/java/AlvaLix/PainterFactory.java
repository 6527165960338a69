/*
 * Builds a Modifier from a shape by delegating to a single external helper call.
 */
package AlvaLix;

import graphics.Shape;

import ui.Modifier;

public final class PainterFactory {
    public static final Modifier paint(final Shape shape) {
        return androidx.compose.ui.graphics.L_2.L(Modifier.Companion.INSTANCE, shape, true, 124927);
    }

}
