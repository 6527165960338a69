/*
 * Rounds a float up to the next whole number and returns it as an int.
 */
package CalroLix;

public final class FloatMath {
    public static final int ceilToInt(float value) {
        return Math.round((float) Math.ceil(value));
    }
}
