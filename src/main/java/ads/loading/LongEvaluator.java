/*
 * Animates Long values, truncating each interpolated step toward zero through the long cast.
 */
package ads.loading;

import android.animation.TypeEvaluator;

public final class LongEvaluator implements TypeEvaluator {
    // Interpolates from the start value to the end value, in either direction.
    @Override
    public final Object evaluate(final float fraction, final Object startValue, final Object endValue) {
        final Long start = (Long)startValue;
        final Long end = (Long)endValue;
        if (start != null && end != null) {
            final long startLong = start;
            final long endLong = end;
            long result;
            // For example, start 100, end 40 and fraction 0.25 give 40 + (long)(0.75 * 60) = 85.
            // Start 40, end 100 and fraction 0.25 give 40 + 15 = 55.
            if (startLong >= endLong) {
                result = endLong + (long)((1 - fraction) * (startLong - endLong));
            }
            else {
                result = startLong + (long)(fraction * (endLong - startLong));
            }
            return result;
        }
        // If either bound is null, the evaluator returns 0.
        return 0L;
    }
}
