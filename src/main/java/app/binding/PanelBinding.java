package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/*
 * The views of the grouped-photos panel: the action button, the footer bar with the group toggle,
 * the ad frame, two images, the empty-state row, the list, a bottom bar and the title label. The
 * fragment looks them up itself and hands them over in that order.
 */
public final class PanelBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout row;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final AppCompatImageView badge;

    @NonNull
    public final AppCompatTextView label;

    public PanelBinding(@NonNull AppCompatButton actionButton, @NonNull LinearLayout footer,
            @NonNull FrameLayout container, @NonNull ImageView image, @NonNull ImageView icon,
            @NonNull LinearLayout row, @NonNull RecyclerView list, @NonNull LinearLayout bottomBar,
            @NonNull AppCompatImageView badge, @NonNull AppCompatTextView label) {
        this.actionButton = actionButton;
        this.footer = footer;
        this.container = container;
        this.image = image;
        this.icon = icon;
        this.row = row;
        this.list = list;
        this.bottomBar = bottomBar;
        this.badge = badge;
        this.label = label;
    }

    // The panel's own root is not handed over; the ad frame stands for it
    @NonNull
    @Override
    public View getRoot() {
        return container;
    }

    // The grouped-view toggle is the footer's badge
    @NonNull
    public AppCompatImageView getGroupToggle() {
        return badge;
    }
}
