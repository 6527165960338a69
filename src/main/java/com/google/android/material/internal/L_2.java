/*
 * Forwards every animation tick with its view to a static MultiViewUpdateListener method, so it
 * can serve as a Listener instance.
 */
package com.google.android.material.internal;

import android.animation.ValueAnimator;
import android.view.View;

public final class L_2 implements MultiViewUpdateListener.Listener {
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator, View view) {
        MultiViewUpdateListener.Nns(valueAnimator, view);
    }
}
