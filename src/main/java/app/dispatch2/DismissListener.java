/*
 * Dialog callback that FragmentSetupJob hands to LayoutHelper.bindLayout: showing the dialog sends
 * a tracking event through the fragment's ad service, onTrack casts its result to DialogResult and
 * defers to the interface default, and dismissal does nothing.
 */
package app.dispatch2;

import app.attest.AttestationHelper;
import sdk.config.AnalyticsTracker;
import sdk.config.DialogResult;
import sdk.config.DismissCallback;
import kotlin.reflect.KProperty;
import kotlin.Lazy;

public final class DismissListener implements DismissCallback {
    public final LoadingFragment fragment;

    @Override
    public final void onShow() {
        this.fragment.getAdService().track(AttestationHelper.decode(""), null);
    }

    @Override
    public final void onTrack(final Object o, final String s, final String s2) {
        DismissCallback.super.onTrack((DialogResult) o, s, s2);
    }

    public DismissListener(final LoadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
    }
}
