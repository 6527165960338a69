package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class CompatTextBinding implements mhuRf5M7lS7yV7.L_2 {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView textView;

    public CompatTextBinding(@NonNull final LinearLayoutCompat all, @NonNull final AppCompatTextView tekst) {
        this.rootView = all;
        this.textView = tekst;
    }
}
