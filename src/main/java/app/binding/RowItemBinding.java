/*
 * Holds the views of a restored-file row that the adapter has already found. The constructor only
 * stores them, and getRoot answers the ConstraintLayout. Nothing here inflates the row or checks
 * that the views belong to that layout.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/*
 * A restored-file row (layout ea): the badge row, the file icon and four texts. The adapter looks
 * the views up and hands them over.
 */
public final class RowItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout badge;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView timestamp;

    @NonNull
    public final TextView label;

    public RowItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout badge,
            @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle,
            @NonNull TextView timestamp, @NonNull TextView label) {
        this.rootLayout = rootLayout;
        this.badge = badge;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.timestamp = timestamp;
        this.label = label;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // This is the same object passed to the constructor, so the binding's root and rootLayout
        // are one view.
        return rootLayout;
    }
}
