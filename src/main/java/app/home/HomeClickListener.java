/*
 * Handles the home screen's button clicks. Every click first logs a decoded event name with no
 * parameters. Kind 0 then passes HomeAction 0 to runAfterAd with false, and any other kind opens
 * the secondary tab.
 */
package app.home;

import android.view.View;

import app.attest.AttestationHelper;

import com.priratec.recovery.valuesper.ui.home.HomeActivity;

/** Click handler for the home screen buttons, selected by {@code kind}. */
public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity homeActivity, int i) {
        this.kind = i;
        this.activity = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.getLogger().logEvent(AttestationHelper.decode(""), null);
                // The action goes through runAfterAd rather than running directly, so the activity
                // controls when it executes.
                activity.runAfterAd(false, new HomeAction(activity, 0));
                return;
            default:
                activity.getLogger().logEvent(AttestationHelper.decode(""), null);
                activity.openTab(HomeTab.SECONDARY);
                return;
        }
    }
}
