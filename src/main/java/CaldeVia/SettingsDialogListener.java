/*
 * Acts as a DismissCallback whose onShow behaviour depends on the mode passed at construction.
 * Mode 2 treats the host as a ResultsFragment and tracks an event labelled by the fragment's
 * status. Any other mode treats the host as a LanguageActivity and tracks an event through its
 * lazily created tracker. onTrack defers to the interface default in both branches, onDismiss does
 * nothing, and buildNoOutputDeviceInfo reports separately whether the UI mode marks the device as
 * a television.
 */
package CaldeVia;

import attestation.AttestationCallback$SwitchMap;
import attestation.DeviceTypeHolder;

import android.app.UiModeManager;
import android.view.View;

import device.DeviceType;
import sdk.config.AnalyticsTracker;
import sdk.config.DialogResult;
import sdk.config.DismissCallback;
import kotlin.Lazy;
import app.logging.LogBuffer;
import app.migration.MigrationHelper;
import kotlin.reflect.KProperty;
import app.braleria.ui.ResultsFragment;
import state.StatusType;
import app.attest.AttestationHelper;

import com.priratec.recovery.valuesper.ui.language.LanguageActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsDialogListener implements DismissCallback {
    /**
     * Selects the onShow branch, and the host must be of the matching type or the cast there
     * throws ClassCastException.
     */
    public final int mode;

    public final Object host;

    public SettingsDialogListener(Object obj, int i) {
        this.mode = i;
        this.host = obj;
    }

    private final void onStartStub() {
    }

    private final void onStopStub() {
    }

    /**
     * Returns the object from createJson(0, 0, 0, 0) with a noOutputDevice flag added, without
     * ever reading the view argument.
     */
    public JSONObject buildNoOutputDeviceInfo(View view) {
        boolean noOutputDevice = false;
        JSONObject json = attestation.AttestationCallback.createJson(0, 0, 0, 0);
        UiModeManager uiModeManager = MigrationHelper.uiModeManager;
        int currentModeType;
        DeviceType deviceType;
        // UI mode type 4 (television) maps to the television device type. Any other mode, or a
        // null UiModeManager, maps to UNKNOWN.
        if (uiModeManager != null && (currentModeType = uiModeManager.getCurrentModeType()) != 1 && currentModeType == 4) {
            deviceType = DeviceTypeHolder.television;
        } else {
            deviceType = DeviceType.UNKNOWN;
        }
        // Only case 1 of the generated switch map sets the flag, and every other device type
        // leaves it false.
        switch (AttestationCallback$SwitchMap.$SwitchMap$device$DeviceType[deviceType.ordinal()]) {
            case 1:
                noOutputDevice = true;
                try {
                    json.put("noOutputDevice", noOutputDevice);
                    return json;
                } catch (JSONException ignored) {
                    return json;
                }
            default:
                try {
                    json.put("noOutputDevice", noOutputDevice);
                    return json;
                } catch (JSONException ignored) {
                    return json;
                }
        }
    }

    @Override
    public void onShow() {
        Object obj = this.host;
        switch (this.mode) {
            case 2: {
                KProperty<Object>[] properties = ResultsFragment.delegatedProperties;
                ResultsFragment photoResultFragment = (ResultsFragment) obj;
                // The label depends on whether the fragment's status is PRIMARY. It is appended to
                // a fresh LogBuffer whose messages travel with the event.
                String label = photoResultFragment.getUiState().status == StatusType.PRIMARY
                        ? AttestationHelper.decode("") : AttestationHelper.decode("");
                AnalyticsTracker tracker = photoResultFragment.getTracker();
                String eventName = AttestationHelper.decode("");
                LogBuffer logBuffer = new LogBuffer();
                logBuffer.append(label);
                tracker.track(eventName, logBuffer.mMessages);
                return;
            }
            default: {
                // settingsStore must be a kotlin Lazy, and getValue creates the tracker on first
                // access.
                KProperty<Object>[] properties = LanguageActivity.delegatedProperties;
                ((AnalyticsTracker) ((Lazy) ((LanguageActivity) obj).settingsStore).getValue()).track(AttestationHelper.decode(""), null);
                return;
            }
        }
    }

    @Override
    public void onTrack(Object dialogResult, String name, String value) {
        switch (this.mode) {
            case 2:
                // Both modes pass straight through to the interface default, after casting the
                // result to DialogResult.
                DismissCallback.super.onTrack((DialogResult) dialogResult, name, value);
                return;
            default:
                DismissCallback.super.onTrack((DialogResult) dialogResult, name, value);
                return;
        }
    }

    @Override
    public void onDismiss() {
        // The mode is read but nothing is done in any mode.
        int currentMode = this.mode;
    }
}
