/*
 * Binds a frame root and one compat text view; layout is a second reference to the same root
 * object.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import com.priratec.recovery.valuesper.R;
import android.view.View;

public final class LabelFrameBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final FrameLayout layout;

    public LabelFrameBinding(@NonNull final FrameLayout all, @NonNull final AppCompatTextView textView) {
        this.rootView = all;
        this.textView = textView;
        this.layout = this.rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Casts the given view to FrameLayout, so a root of another type throws ClassCastException,
     * then looks up R.id.text_view through RequiredViews before building the binding.
     */
    @NonNull
    public static LabelFrameBinding bind(@NonNull View rootView) {
        return new LabelFrameBinding(
                (FrameLayout) rootView,
                RequiredViews.find(rootView, R.id.text_view));
    }
}
