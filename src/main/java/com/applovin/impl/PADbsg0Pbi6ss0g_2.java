/*
 * Forwards every global layout pass to f1 with a fixed anchor view and container.
 */
package com.applovin.impl;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class PADbsg0Pbi6ss0g_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View iO7YrbIOSe3B;
    public final FrameLayout SHy3j4G1so1YPIZwv;
    public final f1 L;

    public PADbsg0Pbi6ss0g_2(f1 host, View anchor, FrameLayout container) {
        this.L = host;
        this.iO7YrbIOSe3B = anchor;
        this.SHy3j4G1so1YPIZwv = container;
    }

    @Override
    public final void onGlobalLayout() {
        // Runs again on each later layout pass for as long as this listener stays registered on
        // the view tree.
        f1.PADbsg0Pbi6ss0g(this.L, this.iO7YrbIOSe3B, this.SHy3j4G1so1YPIZwv);
    }
}
