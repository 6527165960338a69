/*
 * Deferred call chosen by L: 0 calls ActivityHandler.ZRwg00oqSMjpTiq, and any other value calls
 * a.AWoM, both with the stored object and flag.
 */
package com.adjust.sdk;

import com.applovin.impl.adview.a;

public final class Nns_2 implements Runnable {
    public final int L;
    public final Object SHy3j4G1so1YPIZwv;
    public final boolean iO7YrbIOSe3B;

    public Nns_2(int i, Object target, boolean flag) {
        this.L = i;
        this.SHy3j4G1so1YPIZwv = target;
        this.iO7YrbIOSe3B = flag;
    }

    @Override
    public final void run() {
        // The object is cast at run time, so it must be an ActivityHandler when L is 0.
        switch (this.L) {
            case 0:
                ActivityHandler.ZRwg00oqSMjpTiq((ActivityHandler) this.SHy3j4G1so1YPIZwv, this.iO7YrbIOSe3B);
                return;
            default:
                a.AWoM((a) this.SHy3j4G1so1YPIZwv, this.iO7YrbIOSe3B);
                return;
        }
    }
}
