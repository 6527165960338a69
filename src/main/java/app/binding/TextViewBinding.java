/*
 * Wraps one AppCompatTextView as a view binding whose root is that text view, built only through
 * the constructor.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class TextViewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatTextView textView;

    public TextViewBinding(@NonNull AppCompatTextView textView) {
        this.textView = textView;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return textView;
    }
}
