/*
 * Pairs an AppCompatTextView and an ImageView given to the constructor; the text view is the root
 * that getRoot returns, and the image is reached through its public field.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class TextImageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final ImageView imageView;

    public TextImageBinding(
            @NonNull AppCompatTextView textView,
            @NonNull ImageView imageView
    ) {
        this.textView = textView;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return textView;
    }
}
