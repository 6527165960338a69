/*
 * Holds an item's title, subtitle and footer texts with an icon and a frame, reached through
 * public final fields, and the layout's root view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ArticleItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Three of the five arguments are text views, so their order decides which text each field
     * names.
     */
    public ArticleItemBinding(@NonNull View rootView, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull FrameLayout container,
            @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.iconImage = iconImage;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public FrameLayout getDialogContainer() {
        return container;
    }

    @NonNull
    public AppCompatTextView getCountLabel() {
        return footerText;
    }
}
