/*
 * Deferred call selected by L: 0 and 1 call two different ActivityHandler statics, and any other
 * value calls ViewUtils.L on a View, each passing the stored flag.
 */
package com.adjust.sdk;

import android.view.View;

import com.google.android.material.internal.ViewUtils;

public final class J4GIKLq_2 implements Runnable {
    public final int L;
    public final Object iO7YrbIOSe3B;
    public final boolean SHy3j4G1so1YPIZwv;

    public J4GIKLq_2(int i, Object target, boolean flag) {
        this.L = i;
        this.iO7YrbIOSe3B = target;
        this.SHy3j4G1so1YPIZwv = flag;
    }

    @Override
    public final void run() {
        // The Object target is cast per branch, so L must match the object's real type or run
        // throws ClassCastException.
        switch (this.L) {
            case 0:
                ActivityHandler.Hi((ActivityHandler) this.iO7YrbIOSe3B, this.SHy3j4G1so1YPIZwv);
                return;
            case 1:
                ActivityHandler.he41V68FLB4ICETsPDPS((ActivityHandler) this.iO7YrbIOSe3B, this.SHy3j4G1so1YPIZwv);
                return;
            default:
                ViewUtils.L((View) this.iO7YrbIOSe3B, this.SHy3j4G1so1YPIZwv);
                return;
        }
    }
}
