/*
 * Android path helpers that reuse per-thread scratch objects, so trimming and scale measuring
 * allocate nothing per call. trimPath measures a path, cuts out the stretch between two length
 * fractions shifted by an offset, and stitches the pieces when that stretch crosses the path's
 * end. getMatrixScale maps a unit diagonal through a matrix to estimate its scale. Both trimPath
 * and saveLayerSafely finish by calling IntHasher.release().
 */
package app.drawing;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import java.io.Closeable;

import app.hashing.IntHasher;

public final class PathUtils {
    /**
     * ThreadLocal gives each thread its own instance, so concurrent callers never share scratch
     * state.
     */
    public static final ThreadLocal<PathMeasure> measureCache = new ThreadLocal<PathMeasure>() {
        @Override
        public final PathMeasure initialValue() {
            return new PathMeasure();
        }
    };
    /**
     * pathCache and tempPaths must be distinct objects, because the wrap-around case in trimPath
     * builds one segment in each and then joins them.
     */
    public static final ThreadLocal<Path> pathCache = new ThreadLocal<Path>() {
        @Override
        public final Path initialValue() {
            return new Path();
        }
    };
    public static final ThreadLocal<Path> tempPaths = new ThreadLocal<Path>() {
        @Override
        public final Path initialValue() {
            return new Path();
        }
    };
    /**
     * Two (x, y) points, as consumed by matrix.mapPoints in getMatrixScale.
     */
    public static final ThreadLocal<float[]> matrixValues = new ThreadLocal<float[]>() {
        @Override
        public final float[] initialValue() {
            return new float[4];
        }
    };
    /**
     * The point (HALF_SQRT2, HALF_SQRT2) lies at distance 1 from the origin.
     */
    public static final float HALF_SQRT2 = (float)(Math.sqrt(2.0) / 2);

    /**
     * Null is ignored and unchecked exceptions still propagate; only checked exceptions from close
     * are swallowed.
     */
    public static void closeQuietly(Closeable closable) {
        if (closable != null) {
            try {
                closable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                // checked close failures are ignored
            }
        }
    }

    /**
     * Reads the system-wide display density, not that of any particular Context.
     */
    public static float getDisplayDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * trimStart, trimEnd and offset are fractions of the measured length. The path is left
     * untouched when start is 1 and end is 0, when it is shorter than 1 unit, or when end minus
     * start is within 0.01 of 1.
     */
    public static void trimPath(Path destination, float trimStart, float trimEnd, float offset) {
        PathMeasure measure = measureCache.get();
        Path path = pathCache.get();
        Path temp = tempPaths.get();
        measure.setPath(destination, false);
        float totalLength = measure.getLength();
        if (trimStart != 1.0F || trimEnd != 0.0F) {
            if (!(totalLength < 1.0F) && !(Math.abs(trimEnd - trimStart - 1.0F) < 0.01)) {
                float startDistance = trimStart * totalLength;
                float endDistance = trimEnd * totalLength;
                // Taking min and max lets callers pass start and end in either order.
                float startPos = Math.min(startDistance, endDistance);
                float endPos = Math.max(startDistance, endDistance);
                float offsetDistance = offset * totalLength;
                startPos += offsetDistance;
                endPos += offsetDistance;
                // Positions are passed to MathUtils.wrap only when both lie past the end, or when
                // either is negative.
                if (startPos >= totalLength && endPos >= totalLength) {
                    startPos = MathUtils.wrap(startPos, totalLength);
                    endPos = MathUtils.wrap(endPos, totalLength);
                }

                if (startPos < 0.0F) {
                    startPos = MathUtils.wrap(startPos, totalLength);
                }

                if (endPos < 0.0F) {
                    endPos = MathUtils.wrap(endPos, totalLength);
                }

                // Equal positions select nothing, so the destination is emptied.
                if (startPos == endPos) {
                    destination.reset();
                    IntHasher.release();
                } else {
                    // If start is still at or after end, start is moved back by one length, so the
                    // range crosses zero and its negative part is filled from the tail below.
                    if (startPos >= endPos) {
                        startPos -= totalLength;
                    }

                    path.reset();
                    // getSegment clamps its distances to 0..length. For length 100, trimStart 0.5,
                    // trimEnd 0.9 and offset 0.3, this gives 80..120, which clamps to 80..100.
                    measure.getSegment(startPos, endPos, path, true);
                    if (endPos > totalLength) {
                        temp.reset();
                        // Continuing that example, 120 % 100 adds the piece 0..20 from the path's
                        // start.
                        measure.getSegment(0.0F, endPos % totalLength, temp, true);
                        path.addPath(temp);
                    } else if (startPos < 0.0F) {
                        temp.reset();
                        // A negative start is covered by taking the piece from start plus length
                        // up to the end.
                        measure.getSegment(startPos + totalLength, totalLength, temp, true);
                        path.addPath(temp);
                    }

                    destination.set(path);
                    IntHasher.release();
                }
            } else {
                IntHasher.release();
            }
        } else {
            IntHasher.release();
        }
    }

    /**
     * Returns the length of the mapped unit diagonal. A uniform scale of 2 maps it to (√2, √2),
     * giving 2; a pure translation gives 1.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] values = matrixValues.get();
        // The shared array is rewritten on every call because mapPoints overwrote it last time.
        values[1] = values[0] = 0.0F;
        values[3] = values[2] = HALF_SQRT2;
        matrix.mapPoints(values);
        float scaleX = values[2] - values[0];
        float scaleY = values[3] - values[1];
        return (float)Math.hypot(scaleX, scaleY);
    }

    public static void saveLayerSafely(Canvas canvas, RectF bounds, Paint paint) {
        // The save count returned by saveLayer is not passed back to the caller.
        canvas.saveLayer(bounds, paint);
        IntHasher.release();
    }

}
