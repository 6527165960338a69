/*
 * Reacts to dialog lifecycle callbacks for the object it was created with, and separately builds a
 * small JSON description of the device. onShow logs an event through the owning GuideActivity's
 * service, and onDismiss does nothing. onTrack hands its arguments to the interface's default
 * implementation. buildDeviceInfo starts from zeroed bounds and adds a single boolean flag.
 */
package AlriTix;

import android.app.UiModeManager;
import android.view.View;

import com.priratec.recovery.valuesper.ui.guide.GuideActivity;

import category.DeviceCategory;
import device.DeviceInfo;
import measurement.JsonUtils;
import measurement.JsonUtils$1;
import WelroVel.StateHolder;
import kotlin.reflect.KProperty;
import strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.config.DialogResult;
import sdk.config.DismissCallback;

public final class DeviceStateCallback implements DismissCallback {
    /**
     * Declared as Object but cast to GuideActivity in onShow, so any other type there throws
     * ClassCastException.
     */
    public final Object owner;

    public DeviceStateCallback(Object obj) {
        this.owner = obj;
    }

    public JSONObject buildDeviceInfo(View view) {
        boolean z = false;
        JSONObject jSONObject = JsonUtils.createBounds(0, 0, 0, 0);
        UiModeManager uiModeManager = DeviceInfo.uiModeManager;
        int currentModeType;
        DeviceCategory deviceCategory;
        // Mode type 4 is a television.
        if (uiModeManager != null && (currentModeType = uiModeManager.getCurrentModeType()) != 1 && currentModeType == 4) {
            // Only a present UiModeManager reporting a television takes the category from
            // StateHolder.status; any other mode, or a missing manager, gives UNKNOWN.
            deviceCategory = StateHolder.status;
        } else {
            deviceCategory = DeviceCategory.UNKNOWN;
        }
        // noOutputDevice becomes true only when the category's ordinal maps to case 1 in
        // JsonUtils$1's switch table; every other mapping leaves it false.
        switch (JsonUtils$1.$SwitchMap$category$DeviceCategory[deviceCategory.ordinal()]) {
            case 1:
                z = true;
                break;
            default:
                break;
        }
        try {
            jSONObject.put("noOutputDevice", z);
            return jSONObject;
        } catch (JSONException unused) {
            return jSONObject;
        }
    }

    @Override // sdk.config.DismissCallback
    public void onDismiss() {
    }

    @Override // sdk.config.DismissCallback
    public void onShow() {
        KProperty<Object>[] properties = GuideActivity.delegatedProperties;
        ((GuideActivity) this.owner).getService().logEvent(StringDecoder.decode(""), null);
    }

    @Override // sdk.config.DismissCallback
    public void onTrack(Object obj, String str, String str2) {
        // obj must be a DialogResult or the cast throws.
        DismissCallback.super.onTrack((DialogResult) obj, str, str2);
    }
}
