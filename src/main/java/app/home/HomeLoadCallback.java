package app.home;

import com.priratec.recovery.valuesper.ui.home.HomeActivity;

import app.attest.AttestationHelper;

import java.util.List;

import sdk.config.DismissCallback;

/** Logs an event with the collected items when the home dialog is shown. */
public final class HomeLoadCallback implements DismissCallback {
    public final HomeActivity activity;
    public final List<String> items;

    public HomeLoadCallback(HomeActivity homeActivity, List<String> list) {
        this.activity = homeActivity;
        this.items = list;
    }

    @Override // sdk.config.DismissCallback
    public final void onShow() {
        this.activity.getLogger().logEvent(AttestationHelper.decode(""), this.items);
    }

    @Override // sdk.config.DismissCallback
    public final void onDismiss() {
    }
}
