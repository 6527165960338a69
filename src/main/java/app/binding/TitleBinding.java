package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TitleBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView textView;

    // The first view stands as the root; the tab's layout itself is not passed in
    @NonNull
    public final TextView rootView;

    public TitleBinding(@NonNull final TextView drink, @NonNull final TextView textView) {
        this.textView = textView;
        this.rootView = drink;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public TextView getTvHeader() {
        return textView;
    }
}
