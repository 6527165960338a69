package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LabelBinding implements mhuRf5M7lS7yV7.L_2 {
    @NonNull
    public final TextView textView;

    // Only the text view is kept; the root layout is not stored
    public LabelBinding(@NonNull final LinearLayout btExist, @NonNull final TextView textView) {
        this.textView = textView;
    }
}
