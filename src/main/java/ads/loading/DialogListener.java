/*
 * Handles a dialog's three outcomes. A choice result or a dismissal runs the stored ConfirmAction,
 * and a confirmation logs an event through the TrackerHost's lazily created tracker. Both fields
 * are typed Object and are cast at each use.
 */
package ads.loading;

import actions.ConfirmAction;
import app.attest.AttestationHelper;
import kotlin.Lazy;
import kotlin.reflect.KProperty;
import sdk.config.AnalyticsTracker;
import sdk.config.ChoiceListener;
import sdk.config.DismissCallback;
import session.SessionWrapper;
import app.tracking.ViewLocator;

public final class DialogListener implements DismissCallback {

    public final Object dialogLocator;
    public final Object sessionWrapper;

    /**
     * The callbacks cast these fields to ConfirmAction and TrackerHost, so whatever is stored here
     * must have those types by the time a callback fires.
     */
    public DialogListener() {
        final ViewLocator locator = new ViewLocator();
        this.dialogLocator = locator;
        this.sessionWrapper = new SessionWrapper(locator);
    }

    @Override
    public void onConfirm() {
        final KProperty<Object>[] properties = TrackerHost.delegatedProperties;
        ((AnalyticsTracker) ((Lazy) ((TrackerHost) this.sessionWrapper).eventLoggerLazy).getValue()).track(AttestationHelper.decode(""), null);
    }

    @Override
    public void onResult(final Object o, final String first, final String second) {
        final ChoiceListener choiceListener = (ChoiceListener) o;
        ((ConfirmAction) this.dialogLocator).invoke();
    }

    @Override
    public void onDismiss() {
        ((ConfirmAction) this.dialogLocator).invoke();
    }

    /**
     * These typed parameters match the casts the callbacks perform.
     */
    public DialogListener(final ConfirmAction confirmAction, final TrackerHost trackerHost) {
        this.dialogLocator = confirmAction;
        this.sessionWrapper = trackerHost;
    }
}
