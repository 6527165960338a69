/*
 * Reacts to a dialog shown on a ResultsFragment. When the dialog appears, it shows the fragment's
 * loading helper, logs an event tagged with the current scan mode's label, and sets
 * pendingRefresh. When a choice is tracked, it runs the interface's default handling and then
 * refreshes the fragment's content. Dismissal does nothing.
 */
package app.dispatch2;

import sdk.config.AnalyticsTracker;
import sdk.config.ChoiceListener;
import sdk.config.DismissCallback;

import app.attest.AttestationHelper;
import kotlin.Lazy;
import kotlin.reflect.KProperty;

public final class ConsentDismissCallback implements DismissCallback {
    public final ResultsFragment fragment;
    public final boolean withPrivacy;

    public ConsentDismissCallback(ResultsFragment fragment, boolean z) {
        this.fragment = fragment;
        this.withPrivacy = z;
    }

    @Override
    public final void onShow() {
        ResultsFragment resultsFragment = this.fragment;
        resultsFragment.loadingHelper.show(resultsFragment.getActivity());
        resultsFragment.getTracker().logEvent(AttestationHelper.decode(this.withPrivacy ? "" : ""), resultsFragment.getViewModel().scanMode.current().label);
        resultsFragment.pendingRefresh = true;
    }

    @Override
    public final void onTrack(Object choiceListener, String str, String str2) {
        // The untyped listener is cast to ChoiceListener before the interface default runs, so any
        // other argument type throws ClassCastException.
        DismissCallback.super.onTrack((ChoiceListener) choiceListener, str, str2);
        ResultsFragment resultsFragment = this.fragment;
        resultsFragment.refreshContent();
    }

    @Override
    public final void onDismiss() {
    }
}
