/*
 * Deferred call whose branch is fixed by the constructor used: the listener form sets L to 1 and
 * runs x2.ADPZMsL1yqnQfSJzut, and the handler form sets L to 0 and runs ActivityHandler.up4SODoQ.
 */
package com.adjust.sdk;

import com.applovin.impl.x2;
import com.applovin.mediation.MaxAdRequestListener;

public final class l40sBlSi_2 implements Runnable {
    public final int L;
    public final boolean iO7YrbIOSe3B;
    /**
     * Holds either the listener or the handler; since L is final and set only alongside it, the
     * cast in run matches the constructor that was used.
     */
    public final Object JdFFZdr8nuRwDwiJyw4c;
    public final String SHy3j4G1so1YPIZwv;

    public l40sBlSi_2(boolean flag, MaxAdRequestListener maxAdRequestListener, String str) {
        this.L = 1;
        this.iO7YrbIOSe3B = flag;
        this.JdFFZdr8nuRwDwiJyw4c = maxAdRequestListener;
        this.SHy3j4G1so1YPIZwv = str;
    }

    @Override
    public final void run() {
        switch (this.L) {
            case 0:
                boolean flag = this.iO7YrbIOSe3B;
                String str = this.SHy3j4G1so1YPIZwv;
                ActivityHandler.up4SODoQ((ActivityHandler) this.JdFFZdr8nuRwDwiJyw4c, flag, str);
                return;
            default:
                x2.ADPZMsL1yqnQfSJzut(this.iO7YrbIOSe3B, (MaxAdRequestListener) this.JdFFZdr8nuRwDwiJyw4c, this.SHy3j4G1so1YPIZwv);
                return;
        }
    }

    public l40sBlSi_2(ActivityHandler activityHandler, boolean flag, String str) {
        this.L = 0;
        this.JdFFZdr8nuRwDwiJyw4c = activityHandler;
        this.iO7YrbIOSe3B = flag;
        this.SHy3j4G1so1YPIZwv = str;
    }
}
