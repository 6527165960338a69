package sdk;

import android.app.Activity;

import sdk.config.ChoiceListener;
import sdk.config.DismissCallback;

/**
 * A loaded full-screen ad as a screen holds it until it shows it: show it over the activity and
 * hear back through the callback (shown, failed to show, closed). {@link sdk.config.ChoiceListener}
 * is the same thing with its readiness checks.
 */
public interface PreparedDialog {

    void show(Activity activity, DismissCallback<ChoiceListener> listener);
}
