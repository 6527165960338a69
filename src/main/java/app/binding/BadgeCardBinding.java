/*
 * Groups a framed card's views, two images, two texts and two plain views, into one object whose
 * public final fields are set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class BadgeCardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final FrameLayout rootView;

    @NonNull public final AppCompatImageView icon;
    @NonNull public final AppCompatImageView badge;
    /**
     * Typed as plain View, so only View methods are available here without a cast.
     */
    @NonNull public final View divider;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView subtitleText;
    @NonNull public final View overlay;

    public BadgeCardBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView icon, @NonNull AppCompatImageView badge, @NonNull View divider, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull View overlay) {
        this.rootView = rootView;
        this.icon = icon;
        this.badge = badge;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.overlay = overlay;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
