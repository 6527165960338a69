/*
 * Attaches a back-press handler to a window's back-invoked dispatcher on API 33 and later. The
 * wrapping callback is kept in a field so that unregister removes that same instance. Null input
 * does nothing, and any error is swallowed.
 */
package com.mbridge.msdk.config.activity.backdispatcher;

import compat.BackInvokeCompat;

import android.os.Build;
import android.view.Window;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public class BackInvokeDispatcher {

    OnBackInvokedCallback callback;

    public void register(Window window, BackPressHandler registerTarget) {
        // Window.getOnBackInvokedDispatcher exists only from API 33.
        if (Build.VERSION.SDK_INT < 33) return;
        if (window == null) return;
        if (registerTarget == null) return;

        try {
            // Kind 0 makes the callback call the handler's onBackPressed.
            callback = new BackDispatchCallback(registerTarget, 0);

            OnBackInvokedDispatcher dispatcher = window.getOnBackInvokedDispatcher();
            BackInvokeCompat.registerCallback(dispatcher, callback);
        } catch (Throwable ignored) {
        }
    }

    public void unregister(Window window) {
        if (Build.VERSION.SDK_INT < 33) return;
        if (window == null) return;

        try {
            // The callback is cleared only if removal does not throw.
            window.getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(callback);
            callback = null;
        } catch (Throwable ignored) {

        }
    }
}
