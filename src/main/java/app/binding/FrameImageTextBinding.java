package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class FrameImageTextBinding implements viewbinding.LayoutBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatTextView label;

    public FrameImageTextBinding(
            @NonNull FrameLayout root,
            @NonNull AppCompatImageView firstImage,
            @NonNull AppCompatImageView secondImage,
            @NonNull AppCompatTextView label
    ) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.label = label;
    }
}
