/*
 * Wraps a compat linear layout root and one compat text view; rootLayout is a second name for the
 * same layout object, so getRoot, rootView and rootLayout all give one view.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class CompatTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    public CompatTextBinding(@NonNull final LinearLayoutCompat all, @NonNull final AppCompatTextView tekst) {
        this.rootView = all;
        this.textView = tekst;
        this.rootLayout = this.rootView;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
