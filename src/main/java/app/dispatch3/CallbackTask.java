/*
 * Runnable that defers one of three calls, chosen by kind, using three untyped fields as the
 * receiver and arguments. Kind 0 sends a BridgeMessage through a WebViewBridge, kind 1 calls
 * ActivityHandler.GVMSlWQS, and any other kind calls CrashlyticsCore.J4GIKLq. The fields are cast
 * only in run, so a wrong type surfaces as a ClassCastException when the task runs, not when it is
 * built.
 */
package app.dispatch3;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.OnPurchaseVerificationFinishedListener;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.smartdigimkt.message.BridgeMessage;
import com.smartdigimkt.web.WebViewBridge;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object label;
    public final Object source;

    public CallbackTask(Object owner, int kind, Object source, Object label) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
        this.label = label;
    }

    /**
     * Fixes kind at 2, which run handles in its default branch. This constructor takes label
     * before source, whereas the general constructor takes source before label.
     */
    public CallbackTask(CrashlyticsCore owner, String label, String source) {
        this.kind = 2;
        this.owner = owner;
        this.label = label;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((WebViewBridge) owner).sendMessage((BridgeMessage) source, (String) label);
                break;
            }
            case 1: {
                ActivityHandler.GVMSlWQS((ActivityHandler) owner, (AdjustEvent) source, (OnPurchaseVerificationFinishedListener) label);
                break;
            }
            default: {
                // label is passed before source, matching this branch's constructor order.
                CrashlyticsCore.J4GIKLq((CrashlyticsCore) owner, (String) label, (String) source);
                break;
            }
        }
    }
}
