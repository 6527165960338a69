/*
 * Holds a framed panel's views: a cover, a heading, two side icons, a RecyclerView and two text
 * views. The constructor assigns each argument to a public final field, so callers reach the list
 * and its texts directly.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class ListPanelBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final AppCompatTextView headingText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    /**
     * The list's adapter and layout manager are not set here, so whoever uses this object must
     * attach them before the list can show items.
     */
    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final AppCompatTextView moreText;

    /**
     * The left and right icons share one type, so swapping those arguments compiles without error.
     */
    @NonNull
    public final ImageView emptyView;

    @NonNull
    public final RecyclerView listView;

    public ListPanelBinding2(@NonNull FrameLayout rootView, @NonNull ImageView coverImage,
            @NonNull AppCompatTextView headingText, @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon, @NonNull RecyclerView recyclerList,
            @NonNull AppCompatTextView emptyText, @NonNull AppCompatTextView moreText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.headingText = headingText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.recyclerList = recyclerList;
        this.emptyText = emptyText;
        this.moreText = moreText;
        this.emptyView = this.coverImage;
        this.listView = this.recyclerList;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public FrameLayout getViewContainer() {
        return rootView;
    }

    @NonNull
    public AppCompatTextView getActionButton() {
        return headingText;
    }
}
