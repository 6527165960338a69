/*
 * One segment of an animation, moving from startValue at startFrame to endValue at endFrame, eased
 * either by one interpolator or by separate x and y interpolators. When a Composition is given,
 * the start and end progress convert frame numbers into fractions of the composition's frame range
 * and are computed on first request, then cached. Without a Composition the segment spans the
 * whole timeline, with progress 0 to 1.
 */
package anim.keyframe;

import HashUtil.Composition;
import PathData.Point;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe<T> {

    public final T startValue;
    public final float startFrame;
    public final Composition composition;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    /**
     * endFrame and endValue are not final, so they can be set after construction; set endFrame
     * before the first getEndProgress call, since its result is cached.
     */
    public Float endFrame;
    public T endValue;
    public float linearEndProgress;
    public float cachedStartProgress;
    public float cachedEndProgress;
    public int cachedStartFrame;
    public int cachedEndFrame;
    public float linearStartProgress;
    public PointF controlPointStart;
    public PointF controlPointEnd;

    /**
     * Single-interpolator keyframe with a known end frame.
     */
    public Keyframe(Composition composition, T startValue, T endValue,
                    Interpolator interpolator, float startFrame, Float endFrame) {
        this.cachedStartProgress = -3.9876458E6F;
        this.cachedEndProgress = -3.9876458E6F;
        this.cachedStartFrame = 784923401;
        this.cachedEndFrame = 784923401;
        this.linearStartProgress = Float.MIN_VALUE;
        this.linearEndProgress = Float.MIN_VALUE;
        this.controlPointStart = null;
        this.controlPointEnd = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Separate x and y interpolators; endFrame starts null, so getEndProgress gives 1 unless
     * endFrame is set first.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue,
                    Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.cachedStartProgress = -3.9876458E6F;
        this.cachedEndProgress = -3.9876458E6F;
        this.cachedStartFrame = 784923401;
        this.cachedEndFrame = 784923401;
        this.linearStartProgress = Float.MIN_VALUE;
        this.linearEndProgress = Float.MIN_VALUE;
        this.controlPointStart = null;
        this.controlPointEnd = null;
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(Composition composition, T startValue, T endValue,
                    Interpolator interpolator,
                    Interpolator xInterpolator, Interpolator yInterpolator, float startFrame,
                    Float endFrame) {
        this.cachedStartProgress = -3.9876458E6F;
        this.cachedEndProgress = -3.9876458E6F;
        this.cachedStartFrame = 784923401;
        this.cachedEndFrame = 784923401;
        this.linearStartProgress = Float.MIN_VALUE;
        this.linearEndProgress = Float.MIN_VALUE;
        this.controlPointStart = null;
        this.controlPointEnd = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Constant keyframe: start and end share one value, frames span Float.MIN_VALUE to
     * Float.MAX_VALUE, and with no composition progress is 0 to 1.
     */
    public Keyframe(T value) {
        this.cachedStartProgress = -3.9876458E6F;
        this.cachedEndProgress = -3.9876458E6F;
        this.cachedStartFrame = 784923401;
        this.cachedEndFrame = 784923401;
        this.linearStartProgress = Float.MIN_VALUE;
        this.linearEndProgress = Float.MIN_VALUE;
        this.controlPointStart = null;
        this.controlPointEnd = null;
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Point-to-point keyframe with no composition or interpolators, so isStatic is true and
     * progress runs 0 to 1.
     */
    public Keyframe(Point startValuePoint, Point endValuePoint) {
        this.cachedStartProgress = -3.9876458E6F;
        this.cachedEndProgress = -3.9876458E6F;
        this.cachedStartFrame = 784923401;
        this.cachedEndFrame = 784923401;
        this.linearStartProgress = Float.MIN_VALUE;
        this.linearEndProgress = Float.MIN_VALUE;
        this.controlPointStart = null;
        this.controlPointEnd = null;
        this.composition = null;
        this.startValue = (T) startValuePoint;
        this.endValue = (T) endValuePoint;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getStartProgress() {
        Composition c = this.composition;
        if (c == null) return 0.0F;
        float f = this.linearStartProgress;
        // Float.MIN_VALUE marks "not computed yet"; later calls return the cached fraction.
        if (f == Float.MIN_VALUE) {
            // Position of startFrame within the composition range: with composition frames 0 to 60
            // and startFrame 15, the result is 15 / 60 = 0.25; a composition whose start and end
            // frames are equal gives a zero divisor and an infinite or NaN result.
            this.linearStartProgress = (this.startFrame - c.startFrame) /
                    (c.endFrame - c.startFrame);
        }
        return this.linearStartProgress;
    }

    public final float getEndProgress() {
        Composition c = this.composition;
        if (c == null) return 1.0F;
        float f = this.linearEndProgress;
        if (f == Float.MIN_VALUE) {
            // An open-ended keyframe runs to the end of the composition.
            if (this.endFrame == null) {
                this.linearEndProgress = 1.0F;
            } else {
                float startProgress = getStartProgress();
                // Continuing the example, endFrame 45 adds (45 - 15) / 60 = 0.5 to the start
                // progress 0.25, giving 0.75.
                float frameDelta = (this.endFrame - this.startFrame) /
                        (c.endFrame - c.startFrame);
                this.linearEndProgress = frameDelta + startProgress;
            }
        }
        return this.linearEndProgress;
    }

    public final boolean isStatic() {
        // True only when none of the three interpolators is set; the value and point constructors
        // always produce this, the others when passed nulls.
        return this.interpolator == null
                && this.xInterpolator == null
                && this.yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue +
                ", endValue=" + this.endValue +
                ", startFrame=" + this.startFrame +
                ", endFrame=" + this.endFrame +
                ", interpolator=" + this.interpolator +
                '}';
    }
}
