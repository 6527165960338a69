package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class MenuBinding implements mhuRf5M7lS7yV7.L_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final ConstraintLayout fourthLayout;

    @NonNull
    public final ConstraintLayout fifthLayout;

    @NonNull
    public final ConstraintLayout sixthLayout;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final ImageButton firstButton;

    @NonNull
    public final ImageButton secondButton;

    @NonNull
    public final ConstraintLayout seventhLayout;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final FrameLayout thirdFrame;

    @NonNull
    public final FrameLayout fourthFrame;

    public MenuBinding(@NonNull final ConstraintLayout all, @NonNull final ConstraintLayout constraintLayout, @NonNull final ConstraintLayout auto_sum, @NonNull final ConstraintLayout peak, @NonNull final ConstraintLayout text2, @NonNull final ConstraintLayout counter, @NonNull final ConstraintLayout horizon, @NonNull final FrameLayout textView, @NonNull final ImageButton text3, @NonNull final ImageButton topBar, @NonNull final ConstraintLayout horizon2, @NonNull final FrameLayout emphasize, @NonNull final FrameLayout accent, @NonNull final FrameLayout border) {
        this.rootView = all;
        this.firstLayout = constraintLayout;
        this.secondLayout = auto_sum;
        this.thirdLayout = peak;
        this.fourthLayout = text2;
        this.fifthLayout = counter;
        this.sixthLayout = horizon;
        this.firstFrame = textView;
        this.firstButton = text3;
        this.secondButton = topBar;
        this.seventhLayout = horizon2;
        this.secondFrame = emphasize;
        this.thirdFrame = accent;
        this.fourthFrame = border;
    }
}
