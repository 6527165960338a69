/*
 * Modifier element whose implementations draw a painter into a ContentDrawScope.
 */
package AlvaLix;

import layout.ContentDrawScope;

import ui.Modifier;

public interface DrawNode extends Modifier.Element {
    void drawPainter(ContentDrawScope scope);
}
