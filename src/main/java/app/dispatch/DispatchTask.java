/*
 * Packages a call into one of several SDK internals as a Runnable so it can be queued and run
 * later. kind picks the target, and owner, arg1 and arg2 are cast to that target's parameter
 * types.
 */
package app.dispatch;

import referrer.ReferrerInfo;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustPlayStorePurchase;
import com.adjust.sdk.OnPurchaseVerificationFinishedListener;
import com.applovin.impl.g1;
import com.applovin.impl.g3;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.q7;
import com.applovin.impl.sdk.ad.b;
import com.applovin.impl.sdk.l_2;
import com.applovin.mediation.MaxAd;
import com.appsflyer.internal.AFi1aSDK;
import com.appsflyer.internal.AFj1sSDK;
import com.smartdigimkt.q.f;
import com.smartdigimkt.sdk.basead.ui.BaseATActivity;

import java.util.List;

/**
 * Runs one of several SDK callbacks, selected by {@code kind}, with the captured
 * owner and two arguments.
 */
public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object arg1;
    public final Object arg2;

    public DispatchTask(Object owner, int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        // Kinds 0 to 4 pick specific targets, and any other value, such as 5 or -1, falls to the
        // default branch. A mismatched owner or argument type fails with ClassCastException when
        // the task runs, not when it is constructed.
        switch (kind) {
        case 0: ((BaseATActivity) owner).c((String) arg1, (f) arg2); break;
        case 1: ActivityHandler.Pd((ActivityHandler) owner, (AdjustPlayStorePurchase) arg1, (OnPurchaseVerificationFinishedListener) arg2); break;
        case 2: g1.L((g1) owner, (List) arg1, (ReferrerInfo) arg2); break;
        case 3: MaxFullscreenAdImpl.b.AWoM((MaxFullscreenAdImpl.b) owner, (g3) arg1, (MaxAd) arg2); break;
        case 4: q7.L((l_2) owner, (String) arg1, (b) arg2); break;
        default: AFj1sSDK.Nns((AFj1sSDK) owner, (AFi1aSDK) arg1, (Runnable) arg2); break;
        }
    }
}
