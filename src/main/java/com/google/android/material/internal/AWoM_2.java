/*
 * Listener adapter that forwards each animator update and its target view to a static handler on
 * MultiViewUpdateListener.
 */
package com.google.android.material.internal;

import android.animation.ValueAnimator;
import android.view.View;

public final class AWoM_2 implements MultiViewUpdateListener.Listener {
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator, View view) {
        MultiViewUpdateListener.L(valueAnimator, view);
    }
}
