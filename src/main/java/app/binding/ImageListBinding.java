package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageListBinding implements mhuRf5M7lS7yV7.L_2 {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView secondTextView;

    public ImageListBinding(@NonNull final FrameLayout all, @NonNull final ImageView ivImage, @NonNull final AppCompatTextView textView, @NonNull final ImageView imageView, @NonNull final RecyclerView pieces, @NonNull final AppCompatTextView tekst) {
        this.rootView = all;
        this.firstImageView = ivImage;
        this.firstTextView = textView;
        this.secondImageView = imageView;
        this.recyclerView = pieces;
        this.secondTextView = tekst;
    }
}
