/*
 * Stateless Listener that passes each animator update and its view through to a static method of
 * MultiViewUpdateListener.
 */
package com.google.android.material.internal;

import android.animation.ValueAnimator;
import android.view.View;

public final class Nns_2 implements MultiViewUpdateListener.Listener {
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator, View view) {
        MultiViewUpdateListener.Hi(valueAnimator, view);
    }
}
