/*
 * Holds one ViewStructure and offers static helpers that set a structure's class name, content
 * description, text, text style and dimensions, or read its extras bundle. Each helper forwards
 * its arguments unchanged to the ViewStructure method of the same name, so it adds no checks or
 * defaults.
 */
package app.capture;

import android.os.Bundle;
import android.view.ViewStructure;

/**
 * Holds a view structure, with static helpers for filling one in.
 */
public final class ViewStructureWrapper {

    public final ViewStructure structure;

    public ViewStructureWrapper(ViewStructure structure) {
        this.structure = structure;
    }

    public static final class ViewStructureApi {
        public static void setClassName(ViewStructure structure, String className) {
            structure.setClassName(className);
        }

        public static void setContentDescription(ViewStructure structure, CharSequence contentDescription) {
            structure.setContentDescription(contentDescription);
        }

        public static Bundle getExtras(ViewStructure structure) {
            return structure.getExtras();
        }

        /**
         * Arguments go in the platform's order: the left and top position, then the scroll
         * offsets, then the width and height.
         */
        public static void setDimens(ViewStructure structure, int left, int top, int scrollX, int scrollY,
                int width, int height) {
            structure.setDimens(left, top, scrollX, scrollY, width, height);
        }

        /**
         * size is the text size, the two colors are ARGB ints, and style is the platform's set of
         * text style flags.
         */
        public static void setTextStyle(
                ViewStructure structure, float size, int fgColor, int bgColor, int style) {
            structure.setTextStyle(size, fgColor, bgColor, style);
        }

        public static void setText(ViewStructure structure, CharSequence text) {
            structure.setText(text);
        }
    }

}
