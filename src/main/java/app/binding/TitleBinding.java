package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TitleBinding implements mhuRf5M7lS7yV7.L_2 {
    @NonNull
    public final TextView textView;

    // Only the second view is kept; the root view is not stored
    public TitleBinding(@NonNull final TextView drink, @NonNull final TextView textView) {
        this.textView = textView;
    }
}
