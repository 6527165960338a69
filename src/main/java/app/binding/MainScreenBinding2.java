/*
 * Holds a screen's button, image, list and three text views, plus a ConstraintBinding2 instance,
 * in public final fields set once by the constructor. There is no rootView field, so contentLayout
 * is the only layout held directly.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class MainScreenBinding2 implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView logoImage;
    /**
     * Holds a ConstraintBinding2 object rather than a view, so the views inside it are reached
     * through a second level of fields on that object.
     */
    @NonNull
    public final ConstraintBinding2 headerInclude;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView counterText;

    /**
     * The three text views share one type, so the order of the last three arguments decides which
     * field each text ends up in.
     */
    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final ConstraintBinding2 cleanedState;

    public MainScreenBinding2(@NonNull AppCompatButton actionButton, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView logoImage, @NonNull ConstraintBinding2 headerInclude, @NonNull RecyclerView itemList, @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView counterText) {
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.headerInclude = headerInclude;
        this.itemList = itemList;
        this.captionText = captionText;
        this.statusText = statusText;
        this.counterText = counterText;
        this.contentView = this.contentLayout;
        this.cleanedState = this.headerInclude;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return contentLayout;
    }
}
