package ads.loading;

import android.animation.TypeEvaluator;

public final class LongEvaluator implements TypeEvaluator {
    // Interpolates the difference between the two values rather than the value itself.
    @Override
    public final Object evaluate(final float fraction, final Object startValue, final Object endValue) {
        final Long start = (Long)startValue;
        final Long end = (Long)endValue;
        if (start != null && end != null) {
            final long startLong = start;
            final long endLong = end;
            long result;
            if (startLong >= endLong) {
                result = (long)((1 - fraction) * (startLong - endLong));
            }
            else {
                result = (long)(fraction * (startLong - endLong));
            }
            return result;
        }
        return 0L;
    }
}
