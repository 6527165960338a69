/*
 * DismissCallback whose behavior is picked by kind. Kind 0 treats target as a ResultFragment and
 * argument as an ArrayList of log lines, while every other kind treats target as a PendingAction
 * and argument as a PermissionFragment. Each callback casts according to that pairing, so a
 * mismatched constructor call fails with ClassCastException.
 */
package app.dispatch2;

import java.util.ArrayList;

import app.attest.AttestationHelper;

import sdk.config.AnalyticsTracker;
import sdk.config.ChoiceListener;
import sdk.config.DismissCallback;

import home.PendingAction;

import kotlin.Lazy;

import app.logging.LogBuffer;

import permission.PermissionFragment;

public final class ActionRunnable implements DismissCallback {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    private final void resetState() {
    }

    @Override // sdk.config.DismissCallback
    public final void onShow() {
        switch (this.kind) {
            case 0:
                ResultFragment resultFragment = (ResultFragment) this.target;
                // The activity is handed to the helper first, then the event is logged with
                // argument as its lines, and the pending delete request is cleared.
                resultFragment.activityHelper.handle(resultFragment.getActivity());
                ((AnalyticsTracker) ((Lazy) resultFragment.sharedViewModel).getValue()).logEvent(AttestationHelper.decode(""), (ArrayList) this.argument);
                ((MediaScanViewModel) ((Lazy) resultFragment.viewModel).getValue()).pendingDeleteRequest = null;
                break;
            default:
                PermissionFragment permissionFragment = (PermissionFragment) this.argument;
                permissionFragment.helper.handle(permissionFragment.getActivity());
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) ((Lazy) permissionFragment.dialogViewModel).getValue();
                String eventName = AttestationHelper.decode("");
                // A fresh one-line buffer supplies the event's lines.
                LogBuffer logBuffer = new LogBuffer();
                logBuffer.append(AttestationHelper.decode(""));
                analyticsTracker.logEvent(eventName, logBuffer.lines);
                break;
        }
    }

    @Override // sdk.config.DismissCallback
    public final void onTrack(Object obj, String str, String str2) {
        switch (this.kind) {
            case 0:
                // Kind 0 keeps the interface's default tracking behavior.
                DismissCallback.super.onTrack((ChoiceListener) obj, str, str2);
                break;
            default:
                // For other kinds, both tracking and dismissal run the pending action.
                ChoiceListener choiceListener = (ChoiceListener) obj;
                ((PendingAction) this.target).invoke();
                break;
        }
    }

    @Override // sdk.config.DismissCallback
    public final void onDismiss() {
        switch (this.kind) {
            case 0:
                break;
            default:
                ((PendingAction) this.target).invoke();
                break;
        }
    }
}
