/*
 * Pairs a FrameLayout root with a LottieAnimationView child, both passed to the constructor;
 * getRoot returns the frame, and the animation view is reached through its public field.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LottieAnimationView animationView;

    public LottieBinding(
            @NonNull FrameLayout root,
            @NonNull LottieAnimationView animationView
    ) {
        this.root = root;
        this.animationView = animationView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
