/*
 * Animator update listener that hands each frame and a stored view to one of two static handlers,
 * picked by an int kind.
 */
package com.google.android.material.motion;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.mbridge.msdk.config.component.animation.b;

public final class AWoM_2 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 0 selects the rounded-corner layout handler; any other value falls to the TextView handler.
     */
    public final int L;
    public final View iO7YrbIOSe3B;

    public AWoM_2(View view, int i) {
        this.L = i;
        // The view must suit the kind, else the cast throws ClassCastException on the first frame.
        this.iO7YrbIOSe3B = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The kind passed to the constructor selects which view update runs
        switch (this.L) {
            case 0:
                MaterialMainContainerBackHelper.L((ClippableRoundedCornerLayout) this.iO7YrbIOSe3B, valueAnimator);
                return;
            default:
                b.Nns((TextView) this.iO7YrbIOSe3B, valueAnimator);
                return;
        }
    }
}
