/*
 * Holds a frame root and the Lottie animation view inside it, both set once in the constructor;
 * getRoot returns the frame, as the ViewBinding interface requires.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    public AnimationBinding(@NonNull final FrameLayout all, @NonNull final LottieAnimationView animator) {
        this.rootView = all;
        this.animationView = animator;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
