/*
 * Dismiss callback for a placement shown from MainActivity. When shown, it posts the scan event to
 * the activity's view model, tracks the placement name with its event items, and starts an ad load
 * unless the choice listener is active. Dismissal does nothing here. Tracking first runs the
 * interface's default handler and then moves the activity to its next screen.
 */
package app.photo.flow;

import com.priratec.recovery.valuesper.MainActivity;

import app.attest.AttestationHelper;
import sdk.config.ChoiceListener;
import sdk.config.DismissCallback;
import app.logging.LogBuffer;

public final class MainActivityConsentCallback implements DismissCallback {

    public final MainActivity activity;

    public final ScanEvent scanEvent;

    public final String placementName;

    public final LogBuffer placementEvent;

    public final ChoiceListener choiceListener;

    public MainActivityConsentCallback(MainActivity screenNeutralBase, ScanEvent scanEvent, String placementName, LogBuffer placementEvent, ChoiceListener choiceListener) {
        this.activity = screenNeutralBase;
        this.scanEvent = scanEvent;
        this.placementName = placementName;
        this.placementEvent = placementEvent;
        this.choiceListener = choiceListener;
    }

    @Override
    public final void onShow() {
        kotlin.reflect.KProperty<Object>[] properties = MainActivity.delegatedProperties;
        MainActivity mainActivity = this.activity;
        mainActivity.getViewModel().postEvent(AttestationHelper.decode(""), this.scanEvent);
        // The placement event's items are read at show time, so anything added to that buffer
        // before the callback fires is included.
        mainActivity.getTracker().trackEvent(this.placementName, this.placementEvent.items);
        if (!this.choiceListener.isActive()) {
            mainActivity.adLoader.load(mainActivity);
        }
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onTrack(Object listener, String msgS, String value) {
        // The default handler runs first, so the next screen opens only after it returns, and an
        // exception there would keep the activity on the current screen.
        DismissCallback.super.onTrack((ChoiceListener) listener, msgS, value);
        MainActivity.openNextScreen(this.activity);
    }
}
