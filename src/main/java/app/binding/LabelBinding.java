/*
 * Holds a linear layout root and the text view in it; the constructor takes the layout first, and
 * getRoot returns that layout through rootLayout.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LabelBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView textView;

    // The header row's layout is the root
    @NonNull
    public final LinearLayout rootLayout;

    public LabelBinding(@NonNull final LinearLayout btExist, @NonNull final TextView textView) {
        this.textView = textView;
        this.rootLayout = btExist;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
