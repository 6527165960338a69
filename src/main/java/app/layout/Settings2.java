/*
 * Mutable transform values whose defaults mean no rotation, unit scale and zero offset and pivot,
 * with maxScale 8.
 */
package app.layout;

import graphics.Defaults;

public final class Settings2 {

    public float rotation = 0f;

    public float scaleX = 1f;

    public float scaleY = 1f;

    public float offsetX = 0f;

    public float offsetY = 0f;

    public float pivotX = 0f;

    public float pivotY = 0f;

    public float maxScale = 8f;

    public long stateBits = Defaults.DEFAULT_STATE;
}
