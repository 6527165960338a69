package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/*
 * A file row of the selectable list (layout en): the selection check, the file icon, the name, the
 * size row with its caption, and a divider. The adapter looks the views up and hands them over.
 */
public final class DetailBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView label;

    @NonNull
    public final LinearLayout actions;

    @NonNull
    public final TextView caption;

    @NonNull
    public final View divider;

    public DetailBinding(@NonNull ConstraintLayout root, @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon, @NonNull TextView label, @NonNull LinearLayout actions,
            @NonNull TextView caption, @NonNull View divider) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.label = label;
        this.actions = actions;
        this.caption = caption;
        this.divider = divider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
