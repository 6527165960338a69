/*
 * Extends DrawNode with a separate, argument-free overlay drawing step.
 */
package AlvaLix;

public interface DrawOverlayNode extends DrawNode {
    void drawOverlay();
}
