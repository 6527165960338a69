/*
 * Mutable inputs of one evaluation, overwritten by KeyframeValueProvider.computeValue.
 */
package anim.keyframe;

public final class KeyframeState<T> {
    public T endValue;
    public float inX;
    public float inY;
    public float outX;
    public T startValue;
    public float x;
    public float y;
}
