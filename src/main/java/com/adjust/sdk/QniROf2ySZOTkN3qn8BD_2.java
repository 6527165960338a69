/*
 * Carries a target and two arguments for a later call, with L choosing among four unrelated static
 * methods; each branch casts the three Objects to the types its method needs.
 */
package com.adjust.sdk;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.sdk.network.b;
import com.applovin.impl.sdk.network.d_2;
import com.applovin.impl.x2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class QniROf2ySZOTkN3qn8BD_2 implements Runnable {
    public final int L;
    public final Object iO7YrbIOSe3B;
    public final Object SHy3j4G1so1YPIZwv;
    public final Object JdFFZdr8nuRwDwiJyw4c;

    /**
     * The selector sits second in the parameter list; the three Object slots are cast only inside
     * run, so a wrong pairing fails there.
     */
    public QniROf2ySZOTkN3qn8BD_2(Object target, int i, Object first, Object second) {
        this.L = i;
        this.iO7YrbIOSe3B = target;
        this.SHy3j4G1so1YPIZwv = first;
        this.JdFFZdr8nuRwDwiJyw4c = second;
    }

    @Override
    public final void run() {
        switch (this.L) {
            case 0:
                // Argument order differs from storage here: the two strings come first and the
                // handler last.
                ActivityHandler.jEH8P((String) this.SHy3j4G1so1YPIZwv, (String) this.JdFFZdr8nuRwDwiJyw4c, (ActivityHandler) this.iO7YrbIOSe3B);
                return;
            case 1:
                b.AWoM((b) this.iO7YrbIOSe3B, (d_2) this.SHy3j4G1so1YPIZwv, (AppLovinPostbackListener) this.JdFFZdr8nuRwDwiJyw4c);
                return;
            case 2:
                // Here the target slot holds a listener, and the ad view comes from the last slot.
                x2.vZlouKt((AppLovinAdViewEventListener) this.iO7YrbIOSe3B, (AppLovinAd) this.SHy3j4G1so1YPIZwv, (AppLovinAdView) this.JdFFZdr8nuRwDwiJyw4c);
                return;
            // Every L outside 0 to 2 lands here, so L 5, for example, still calls
            // CrashlyticsCore.kdA1R.
            default:
                CrashlyticsCore.kdA1R((CrashlyticsCore) this.iO7YrbIOSe3B, (String) this.SHy3j4G1so1YPIZwv, (String) this.JdFFZdr8nuRwDwiJyw4c);
                return;
        }
    }
}
