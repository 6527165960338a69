/*
 * Mutable pair of x and y scale factors, defaulting to 1 by 1; new ScaleFactor(2f, 1.5f) prints as
 * "2.0x1.5".
 */
package anim.keyframe;

public final class ScaleFactor {

    public float scaleX;
    public float scaleY;

    public ScaleFactor(float width, float height) {
        this.scaleX = width;
        this.scaleY = height;
    }

    public ScaleFactor() {
        this(1.0f, 1.0f);
    }

    @Override
    public final String toString() {
        return this.scaleX + "x" + this.scaleY;
    }
}
