package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class TextGroupBinding implements mhuRf5M7lS7yV7.L_2 {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final AppCompatTextView thirdTextView;

    public TextGroupBinding(@NonNull final AppCompatTextView text, @NonNull final AppCompatTextView enabled, @NonNull final AppCompatTextView enableForInsets, @NonNull final AppCompatTextView tekst) {
        this.rootView = text;
        this.firstTextView = enabled;
        this.secondTextView = enableForInsets;
        this.thirdTextView = tekst;
    }
}
