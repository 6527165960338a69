package ads.revenue.listeners;

import ads.revenue.AdRevenueTracker2;
import ads2.AdSession;

import com.thinkup.core.api.TUAdInfo;
import com.thinkup.core.api.TUAdRevenueListener;

/**
 * ThinkUp's revenue listener for one of the app's ThinkUp sessions (kind 1 native, kind 2
 * banner): each paid impression goes to the revenue hub with the session's ad unit.
 */
public final class RevenueListenerAdapter implements TUAdRevenueListener {
    public final AdSession session;
    public final int kind;

    public RevenueListenerAdapter(AdSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void onAdRevenuePaid(TUAdInfo info) {
        AdRevenueTracker2.onThinkUpImpression(session.key, info);
    }
}
