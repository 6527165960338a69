/*
 * Holds a frame root and one compat text view, both set once by the constructor; getRoot gives the
 * frame and getTvStatus gives the text view.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class TextFrameBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView textView;

    public TextFrameBinding(@NonNull final FrameLayout all, @NonNull final AppCompatTextView tekst) {
        this.rootView = all;
        this.textView = tekst;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public AppCompatTextView getTvStatus() {
        return textView;
    }
}
