/*
 * Forwards the platform back-invoked event to one of two target types, picked by an integer kind
 * fixed at construction.
 */
package com.mbridge.msdk.config.activity.backdispatcher;

import android.window.OnBackInvokedCallback;

import backpress.BackPressTarget;

public final class BackDispatchCallback implements OnBackInvokedCallback {

    public final int kind;
    public final Object target;

    /**
     * The target must match the kind, or the cast in onBackInvoked throws ClassCastException when
     * back is invoked.
     */
    public BackDispatchCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onBackInvoked() {

        // kind 0 targets a BackPressHandler; any other kind targets a BackPressTarget
        switch (this.kind) {
            case 0:
                ((BackPressHandler) this.target).onBackPressed();
                return;
            default:
                ((BackPressTarget) this.target).handleBackInvoked();
                return;
        }
    }
}
