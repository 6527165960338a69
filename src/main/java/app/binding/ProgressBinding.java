package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressBinding implements viewbinding.LayoutBinding {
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
}
