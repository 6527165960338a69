/*
 * Adapts a SplashFragment to DismissCallback2: onShow logs an event through the fragment's shared
 * view model, onTrack defers to the interface's default method, and onDismiss does nothing.
 */
package app.dispatch2;

import app.attest.AttestationHelper;
import kotlin.reflect.KProperty;
import sdk.config.DialogResult;
import sdk.config.DismissCallback2;

public final class DismissCallback implements DismissCallback2 {
    public final SplashFragment fragment;

    public DismissCallback(final SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow() {
        final KProperty<Object>[] propertyDelegates = SplashFragment.propertyDelegates;
        this.fragment.getSharedViewModel().trackEvent(AttestationHelper.decode(""), null);
    }

    @Override
    public final void onTrack(final Object dialogResult, final String s, final String s2) {
        // Any argument that is not a DialogResult throws ClassCastException here.
        DismissCallback2.super.onTrack((DialogResult) dialogResult, s, s2);
    }

    @Override
    public final void onDismiss() {
    }
}
