/*
 * Exposes one shared static array of seven fixed int constants.
 */
package app.resources;

public final class AttrIds {
    public static final int[] ids = {
            2130969881, 2130969882, 2130969883, 2130969884,
            2130969885, 2130969886, 2130969887
    };
}
