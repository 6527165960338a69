/*
 * Binds a ConstraintLayout root to a circular and a linear Material progress indicator and a text
 * label, found under circular_progress, linear_progress and label.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.priratec.recovery.valuesper.R;
import android.view.View;

public final class ProgressBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CircularProgressIndicator circularProgress;

    @NonNull
    public final LinearProgressIndicator linearProgress;

    @NonNull
    public final AppCompatTextView label;

    public ProgressBinding(
            @NonNull ConstraintLayout root,
            @NonNull CircularProgressIndicator circularProgress,
            @NonNull LinearProgressIndicator linearProgress,
            @NonNull AppCompatTextView label
    ) {
        this.root = root;
        this.circularProgress = circularProgress;
        this.linearProgress = linearProgress;
        this.label = label;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public ConstraintLayout getContentLayout() {
        // Returns the root itself, so this getter and getRoot hand back the same ConstraintLayout.
        return root;
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View rootView) {
        // The root is cast before the lookups run, so a root that is not a ConstraintLayout fails
        // with a ClassCastException first; the three ids then fill the constructor in the order
        // listed.
        return new ProgressBinding(
                (ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.circular_progress),
                RequiredViews.find(rootView, R.id.linear_progress),
                RequiredViews.find(rootView, R.id.label));
    }
}
