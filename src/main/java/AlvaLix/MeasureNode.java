/*
 * LayoutListener that adds a no-argument hook for measuring content.
 */
package AlvaLix;

import app.layout.LayoutListener;

public interface MeasureNode extends LayoutListener {
    void measureContent();
}
