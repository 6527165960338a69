/*
 * Sets the editor's accepted content MIME types to the array given.
 */
package Belrelin;

import android.view.inputmethod.EditorInfo;

public final class ImeCompatHolder {
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        editorInfo.contentMimeTypes = mimeTypes;
    }
}
