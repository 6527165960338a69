/*
 * Per-view update adapter that hands the animator and view straight to a static
 * MultiViewUpdateListener method, adding no logic.
 */
package com.google.android.material.internal;

import android.animation.ValueAnimator;
import android.view.View;

public final class Hi_2 implements MultiViewUpdateListener.Listener {
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator, View view) {
        MultiViewUpdateListener.AWoM(valueAnimator, view);
    }
}
