/*
 * Writes an editor's surrounding text and initial selection into its extras bundle under fixed
 * string keys. It also offers a platform call that sets the initial surrounding text as starting
 * at offset zero.
 */
package Belrelin;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

public final class SurroundingTextCompat {
    private static final String EXTRA_SURROUNDING_TEXT = "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT";
    private static final String EXTRA_SURROUNDING_TEXT_SELECTION_END = "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END";
    private static final String EXTRA_SURROUNDING_TEXT_SELECTION_START = "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD";

    public static final String[] emptyMimeTypes = new String[0];

    public static final class SurroundingSubTextApi {
        public static void setSurroundingSubText(EditorInfo editorInfo, CharSequence initialHead) {
            // Offset 0 marks the given text as beginning at the start of the editor's content.
            editorInfo.setInitialSurroundingSubText(initialHead, 0);
        }
    }

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence text, int initialSelStart, int initialSelEnd) {
        // Extras may be null on a fresh EditorInfo, so the bundle is created before any value is
        // put into it.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        // The text is copied into a SpannableStringBuilder so the stored value keeps its spans;
        // null text is stored as null.
        editorInfo.extras.putCharSequence(EXTRA_SURROUNDING_TEXT, text != null ? new SpannableStringBuilder(text) : null);
        editorInfo.extras.putInt(EXTRA_SURROUNDING_TEXT_SELECTION_START, initialSelStart);
        editorInfo.extras.putInt(EXTRA_SURROUNDING_TEXT_SELECTION_END, initialSelEnd);
    }
}
