package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class InfoCardBinding implements mhuRf5M7lS7yV7.L_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final View view;

    public InfoCardBinding(@NonNull final ConstraintLayout linear, @NonNull final ImageView gif, @NonNull final ImageView gif2, @NonNull final TextView poziom, @NonNull final TextView tekst, @NonNull final View view) {
        this.rootView = linear;
        this.firstImageView = gif;
        this.secondImageView = gif2;
        this.firstTextView = poziom;
        this.secondTextView = tekst;
        this.view = view;
    }
}
