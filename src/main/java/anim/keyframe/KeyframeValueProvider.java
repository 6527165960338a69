/*
 * Computes an animated value by packing keyframe positions and endpoint values into one reused
 * KeyframeState and passing it to evaluate.
 */
package anim.keyframe;

import HashUtil.ValueCallback;

public class KeyframeValueProvider<T> {
    public final KeyframeState<T> state = new KeyframeState<>();
    public final ValueCallback valueCallback;

    public KeyframeValueProvider() {
        this.valueCallback = null;
    }

    public final T computeValue(float x, float y, T startValue, T endValue,
                                float inX, float inY, float outX) {
        // Overwritten on every call, so its contents describe only the latest call.
        KeyframeState<T> s = this.state;
        s.x = x;
        s.y = y;
        s.startValue = startValue;
        s.endValue = endValue;
        s.inX = inX;
        s.inY = inY;
        s.outX = outX;
        return evaluate(s);
    }

    public T evaluate(KeyframeState<T> state) {
        // Subclasses override this; the base ignores state and returns valueCallback cast to T,
        // null after the no-argument constructor.
        return (T) valueCallback;
    }

    public KeyframeValueProvider(ValueCallback valueCallback) {
        this.valueCallback = valueCallback;
    }
}
